/*
 * Base of the model elements: it keeps the owning ERModel, fixed at construction, and a name that
 * stays null until set.
 */
package org.orm.ermodel;

public class ERElement {
	private ERModel _model;
	private String _name;

	public ERElement(ERModel model) {
		_model = model;
	}

	public ERModel getModel() {
		return _model;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}
}
