/*
 * Base for entities identified by a string ref, with a linear lookup that returns the first list
 * element whose ref equals the one asked for.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * REST entity with a ref field.
 */
public class RefEntity implements Serializable {

    protected String mRef;

    public static <T extends RefEntity> T getEntity(List<T> list, String ref) {
        // A null list or ref gives null, the same result as no match.
        if (list == null || ref == null) {
            return null;
        }

        for (T entity : list) {
            // Uses entity.getRef().equals, so an element with a null ref throws
            // NullPointerException.
            if (entity.getRef().equals(ref)) {
                return entity;
            }
        }
        return null;
    }

    public String getRef() {
        return mRef;
    }

    public void setRef(String ref) {
        mRef = ref;
    }

    @NonNull
    @Override
    public String toString() {
        return "BaseEntity{" +
                "ref=" + mRef +
                '}';
    }
}
