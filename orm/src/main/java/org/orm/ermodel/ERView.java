/*
 * A named model element that gathers other elements, kept in the order added.
 */
package org.orm.ermodel;

import java.util.Vector;

public class ERView extends ERElement {
	private Vector<ERElement> _elements = new Vector<>();

	public ERView(ERModel model) {
		super(model);
	}

	public void addElement(ERElement element) {
		_elements.add(element);
	}
}
