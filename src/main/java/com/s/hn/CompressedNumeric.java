/*
 * Treats the value's hex form as digits: once every F is removed, all remaining characters must be
 * decimal and their count must lie within the range.
 */
package com.s.hn;

import com.sdk.data.Field;

public class CompressedNumeric extends FormatValidator{
	
	public CompressedNumeric(String format){
		super(format);
	}
	
	@Override
	public void validate(Field field) {
		String data = field.getValue().toHex();
		
		// F is dropped anywhere, not just at the end, so hex 12345F leaves 12345, a length of 5.
		data = data.replaceAll("F", "");
		
		boolean isNumeric = data.chars().allMatch(p -> Character.isDigit(p));
		
		if(!(isNumeric && range.inRange(data.length()))){
			String name = field.getName();
			String message = new StringBuilder("Data configured for ").append(name)
					.append(" is incorrect. Data should strictly contain only compressed numeric characters").toString();

			throw new IllegalArgumentException(message);
		}
		
	}
	
}
