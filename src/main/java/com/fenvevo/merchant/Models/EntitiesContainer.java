/*
 * Keeps entities of one kcEntity subtype in a HashMap keyed by their id, so adding an entity with
 * an id already present replaces the earlier one.
 */
package com.fenvevo.merchant.Models;

import java.util.HashMap;

public abstract class EntitiesContainer<CLASS_OBJECT extends kcEntity> {

    public HashMap<Integer, CLASS_OBJECT> mEntities;

    public EntitiesContainer() {
        mEntities = new HashMap<Integer, CLASS_OBJECT>();
    }

    public void addEntity(CLASS_OBJECT entity) {
        mEntities.put(entity.getId(), entity);
    }

    public int count() {
        return mEntities.size();
    }

    public HashMap<Integer, CLASS_OBJECT> getEntities() {
        return mEntities;
    }

    /**
     * Returns null for an unknown id; the result is typed as kcEntity, so callers must cast to get
     * the subtype.
     */
    public kcEntity getEntity(int id) {
        return mEntities.containsKey(id) ? mEntities.get(id) : null;
    }

    public void removeEntity(CLASS_OBJECT entity) {
        if (entity != null) {
            // Removal goes by id, so it drops whatever entry holds that id, even a different
            // object; null input is ignored.
            Integer entityId = entity.getId();
            if (mEntities.containsKey(entityId)) {
                mEntities.remove(entityId);
            }
        }
    }
}
