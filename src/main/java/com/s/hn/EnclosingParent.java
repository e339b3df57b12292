/*
 * Rejects a field whose parent's tag is not in the allowed list, while a field with no parent
 * always passes.
 */
package com.s.hn;

import com.sdk.data.Field;

import java.util.List;

public class EnclosingParent implements Validator {
	
	private final List<Integer> allowed;
	
	public EnclosingParent(List<Integer> allowed) { this.allowed = allowed; }
	
	@Override
	public void validate(Field field) {
		if(field.getParent() != null){
			int tag = field.getParent().getTag();
			if (!allowed.contains(tag)){
				throw new IllegalArgumentException("Incorrect Enclosing Parent Template");
			}
		}
	}

}
