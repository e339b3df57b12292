/*
 * Tag rule that makes sure a header setter contains one tag. When it holds TagData it sets the tag
 * to that data's value, and otherwise it adds the tag bare. A tag already present is left
 * untouched.
 */
package com.s.rules;

import com.billing.session.ApplicationRecord;
import com.billing.session.HeaderSetter;
import com.s.tags.TagData;

public final class DefaultTagRule implements TagRule {
    private int tag;
    private TagData tagData;

    public DefaultTagRule(int tag, TagData tagData) {
        this.tag = tag;
        this.tagData = tagData;
    }

    /**
     * Without data, apply always takes the bare addTag path.
     */
    public DefaultTagRule(int tag) {
        this.tag = tag;
    }

    public DefaultTagRule(ApplicationRecord applicationRecord) {
        // A null record leaves tag at 0 and tagData null, so apply then acts on tag 0.
        if (applicationRecord != null) {
            this.tag = applicationRecord.getTag();
            this.tagData = applicationRecord.getTagData();
        }

    }

    // Adds a missing tag, with the default value when one is known
    @Override
    public final void apply(HeaderSetter headerSetter) {
        if (!headerSetter.hasTag(this.tag)) {
            TagData defaultData = this.tagData;
            if (defaultData != null) {
                headerSetter.setTag(this.tag, defaultData.getValue());
            } else {
                headerSetter.addTag(this.tag);
            }

        }
    }
}
