/*
 * Helpers for moving values between dom4j elements and text. The writers turn boolean and int
 * values into strings and add a child element; the readers parse an element's text back.
 */
package org.orm.ermodel.handler;

import org.dom4j.Element;

public class ERElementHandlerUtil {

	public static void addTextElement(Element parent, String name, String value) {
		// dom4j refuses null text, and the readers set only what they find
		if (value != null) {
			parent.addElement(name).addText(value);
		}
	}

	public static void addTextElement(Element parent, String name, boolean value) {
		addTextElement(parent, name, String.valueOf(value));
	}

	public static void addTextElement(Element parent, String name, int value) {
		addTextElement(parent, name, String.valueOf(value));
	}

	public static String getText(Element element) {
		return element.getText();
	}

	public static boolean getTextAsBoolean(Element element) {
		// Any text other than "true", ignoring case, gives false, and so does empty text.
		return Boolean.valueOf(getText(element)).booleanValue();
	}

	public static int getTextAsInt(Element element) {
		// Surrounding whitespace is trimmed first; text that is not an integer throws
		// NumberFormatException.
		return Integer.parseInt(getText(element).trim());
	}
}
