package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;
import java.util.List;

/**
 * Base class for entities found by a string reference.
 */
public class RefEntity implements Serializable {

    /**
     * Get entity with matching reference
     *
     * @param entities collection of entities
     * @param ref      reference to search for (case sensitive)
     * @return entity with matching reference or null if not found
     */
    public static <T extends RefEntity> T getEntity(final List<T> entities, final String ref) {
        if (entities != null && ref != null) {
            for (final T entity : entities) {
                // A null ref on an entity in the list throws NullPointerException. The first match
                // wins when refs are duplicated.
                if (entity.getRef().equals(ref)) {
                    return entity;
                }
            }
        }
        return null;
    }

    public String mRef;

    public String getRef() {
        return mRef;
    }

    public void setRef(final String ref) {
        this.mRef = ref;
    }

    @Override
    public String toString() {
        return String.format("BaseEntity{ref=%s}", mRef);
    }
}
