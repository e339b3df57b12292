/*
 * Single-method contract; the implementations here reject a field by throwing an exception.
 */
package com.s.hn;

import com.sdk.data.Field;

public interface Validator {
		
	public void validate(Field field);
	
}
