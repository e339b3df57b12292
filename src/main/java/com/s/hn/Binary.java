/*
 * Checks only the byte length of a field's value against the format's range and never inspects the
 * content.
 */
package com.s.hn;

import com.sdk.data.Field;

public class Binary extends FormatValidator{
	
	public Binary(String format){
		super(format);
	}
	
	@Override
	public void validate(Field field) {
		int length = field.getValue().length();
		
		// The message quotes minLength and maxLength as parsed, whichever Range subclass judged
		// the length.
		if(!range.inRange(length)){
			String name = field.getName();
			String message = new StringBuilder("Data configured for ").append(name)
								.append(" is incorrect. Expected length of the data must be between ").append(minLength)
								.append(" and ").append(maxLength).append(" but received Length = ")
								.append(field.getValue().length()).toString();
			
			throw new IllegalArgumentException(message);
		}
	}
	
}
