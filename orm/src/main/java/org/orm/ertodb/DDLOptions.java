/*
 * Holds two mutable boolean options, one read by isGenerateCommment and one by isSplitDDL, both
 * set by the constructor and changeable later through the setters.
 */
package org.orm.ertodb;

public class DDLOptions {
	private boolean _generateCommment;
	private boolean _splitDDL;
	public DDLOptions(boolean generateCommment, boolean splitDDL){
		_generateCommment = generateCommment;
		_splitDDL = splitDDL;
	}
	public boolean isGenerateCommment() {
		return _generateCommment;
	}
	public void setGenerateCommment(boolean generateCommment) {
		this._generateCommment = generateCommment;
	}
	public boolean isSplitDDL() {
		return _splitDDL;
	}
	public void setSplitDDL(boolean splitDDL) {
		this._splitDDL = splitDDL;
	}	
}
