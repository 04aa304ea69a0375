/*
 * Base for expressions that each add a restriction on one property to a Hibernate query. The
 * target is either a session-bound Criteria or a DetachedCriteria, depending on which constructor
 * was used.
 */
package org.orm.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public abstract class AbstractORMExpression {
	protected String _propName;
	protected boolean _not = false;
	private Criteria _criteria;
	private DetachedCriteria _detachedCriteria;

	public AbstractORMExpression(String propertyName, Criteria criteria) {
		_propName = propertyName;
		_criteria = criteria;
	}

	public AbstractORMExpression(String propertyName, DetachedCriteria criteria) {
		_propName = propertyName;
		_detachedCriteria = criteria;
	}

	protected void addCriterion(Criterion criterion) {
		// _not stays set on this object, so every later criterion added through it is negated as
		// well.
		if (_not) {
			criterion = Restrictions.not(criterion);
		}
		if (_criteria != null) {
			_criteria.add(criterion);
		} else {
			_detachedCriteria.add(criterion);
		}
	}
}
