/*
 * Checks that each expression adds its restriction to the shared DetachedCriteria in call order,
 * and that not() negates only the expression it is called on.
 */
package org.orm.criteria;

import static org.junit.Assert.assertTrue;

import org.hibernate.criterion.DetachedCriteria;
import org.junit.Test;

public class StringExpressionTest {

	@Test
	public void restrictionsAreAddedAndNegated() {
		DetachedCriteria criteria = DetachedCriteria.forEntityName("Customer");
		new StringExpression("name", criteria).eq("Ana");
		new StringExpression("city", criteria).not().like("San%");
		new StringExpression("code", criteria).in(new String[] { "A", "B" });
		String restrictions = criteria.toString();
		assertTrue(restrictions, restrictions.contains("[name=Ana, not city like San%, code in (A, B)]"));
	}
}
