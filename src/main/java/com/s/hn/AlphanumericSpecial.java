/*
 * Validates a text field in three steps: its string form must be non-empty, its length must lie
 * within the format's range, and every raw byte of the value must be at most 127.
 */
package com.s.hn;

import com.sdk.data.Field;

public class AlphanumericSpecial extends FormatValidator{
	
	public AlphanumericSpecial(String format) {
		super(format);
	}
	
	@Override
	public void validate(Field field) {
		String data = (String)field.getValue().asString();
		
		// Checked on its own so that an empty value fails even when the parsed minimum is zero.
		if(data.isEmpty()){
			String name = field.getName();
			String message = new StringBuilder("Data configured for ").append(name)
					.append(" is incorrect. Data should not be empty.").toString();

			throw new IllegalArgumentException(message);
		}
		
		if(!range.inRange(data.length())){
			String name = field.getName();
			String message = new StringBuilder("Data configured for ").append(name)
					.append(" is incorrect. Data should strictly contain only alphanumeric and special characters").toString();

			throw new IllegalArgumentException(message);
		}
		
		// Scans the raw bytes rather than the string's characters, masking each to 0..255 so that
		// a byte such as 0xC3 reads as 195 and fails.
		for(int count = 0; count < (int) field.getValue().length(); count++){
			int nCharCode = (field.getValue().byteAt(count) & 0xFF);
			if (nCharCode > 127){
				String name = field.getName();
				String message = new StringBuilder("Data configured for ").append(name)
						.append(" is incorrect. Data should strictly contain only alphanumeric and special characters").toString();
				throw new IllegalArgumentException(message);
			}
		}
		
	}
	
}
