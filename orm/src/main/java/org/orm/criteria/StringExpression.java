/*
 * Builds Hibernate string restrictions on one property and passes each one to the inherited
 * addCriterion, backed by either a live Criteria or a DetachedCriteria. The not() method flips the
 * inherited _not flag and returns the same object, so a call can be chained, as in
 * expr.not().like("a%").
 */
package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class StringExpression extends AbstractORMExpression {
    public StringExpression(String propertyName, Criteria criteria) {
        super(propertyName, criteria);
    }

    public StringExpression(String propertyName, DetachedCriteria criteria) {
        super(propertyName, criteria);
    }

    public void eq(String value) {
        addCriterion(Restrictions.eq(_propName, value));
    }

    public void eqOrIsNull(String value) {
        addCriterion(Restrictions.eqOrIsNull(_propName, value));
    }

    public void ne(String value) {
        addCriterion(Restrictions.ne(_propName, value));
    }

    public void neOrIsNotNull(String value) {
        addCriterion(Restrictions.neOrIsNotNull(_propName, value));
    }

    public void like(String value) {
        addCriterion(Restrictions.like(_propName, value));
    }

    /**
     * Hibernate's ilike matches the pattern without regard to case, while like keeps case.
     */
    public void ilike(String value) {
        addCriterion(Restrictions.ilike(_propName, value));
    }

    /**
     * The array is handed to Restrictions.in as given, so each element becomes one allowed value.
     */
    public void in(String[] values) {
        addCriterion(Restrictions.in(_propName, values));
    }

    public StringExpression not() {
        _not = !_not;
        return this;
    }
}
