/*
 * Rejects a field whose string length falls outside the format's range, or that holds anything but
 * letters and digits when the value does not skip the character check.
 */
package com.s.hn;

import com.sdk.data.Field;

public class Alphanumeric extends FormatValidator{
	
	public Alphanumeric(String format){
		super(format);
	}
	
	@Override
	public void validate(Field field)  {
		
		String data = field.getValue().asString();
		
		// Uses Unicode letters and digits, so non-ASCII letters such as accented ones also pass.
		boolean numeric = data.chars().allMatch(p -> Character.isLetterOrDigit(p));
		
		if(!(range.inRange(data.length()) && (field.getValue().skipsCharacterCheck() || numeric))){
			String name = field.getName();
			String message = new StringBuilder("Data configured for ").append(name)
				.append(" is incorrect. Data should strictly contain only alphanumeric characters").toString();
			
			throw new IllegalArgumentException(message);
		}
		
	}
	
}
