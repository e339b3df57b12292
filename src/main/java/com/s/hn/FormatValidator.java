/*
 * Base for length-bounded validators: it parses min and max once from the format and picks
 * ColonRange when the format has a colon, LengthRange otherwise.
 */
package com.s.hn;

public abstract class FormatValidator implements Validator {
	
	protected int minLength;
	protected int maxLength;
	
	protected Range range;
	
	public FormatValidator(String format){
		minLength = FormatParser.getMin(format);
		maxLength = FormatParser.getMax(format);
		if(format.contains(":")){
			this.range = new ColonRange(minLength, maxLength);
		}else{
			this.range = new LengthRange(minLength, maxLength);
		}
	}
	
}
