/*
 * Has no members; elements keep an instance as their owning model.
 */
package org.orm.ermodel;

public class ERModel {
}
