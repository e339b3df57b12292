/*
 * Validates a numeric field by its hex form: every digit must be decimal and the digit count must
 * lie within the format's range.
 */
package com.s.hn;

import com.sdk.data.Field;

public class Numeric extends FormatValidator{
	
	public Numeric(String format) {
		super(format);
	}
	
	@Override
	public void validate(Field field) {
		
		String data = field.getValue().toHex();
		
		// For a fixed odd length such as n5, a leading 0 is dropped, so 012345 is counted as five
		// digits.
		if(maxLength % 2 != 0 && minLength == maxLength && data.charAt(0) == '0'){ //usecase of n5
			data = data.substring(1);
		}
		
		if(!(data != null && data.chars().allMatch(p -> Character.isDigit(p)) && range.inRange(data.length()))){
			
			String name = field.getName();
			String message = new StringBuilder("Data configured for ").append(name)
					.append(" is incorrect. Data should strictly contain only numeric characters").toString();

			throw new IllegalArgumentException(message);
		}
		
	}
	
}
