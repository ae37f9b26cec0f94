/*
 * Supplier that builds one DAO over a given JigsawDb_Impl, chosen by the kind fixed at
 * construction: 0 jigsaw attributes, 1 progress, 2 collection, 3 journey attributes, 4 journey
 * levels, and any other value journey gifts.
 */
package melneTro;

import com.renleria.puzzle.data.db.JigsawDb_Impl;

import app.db.room.CollectionAttrDao;
import app.db.room.JigsawAttrDao;
import app.db.room.JourneyAttrDao;
import app.db.room.JourneyGiftAttrDao;
import app.db.room.JourneyLevelDao;
import app.db.room.ProgressAttrDao;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {
    public final int switching_field;
    public final JigsawDb_Impl value;

    public DaoProvider(JigsawDb_Impl jigsawDb_Impl, int kind) {
        this.switching_field = kind;
        this.value = jigsawDb_Impl;
    }

    @Override
    public final Object invoke() {
        int version = JigsawDb_Impl.stableVersion;
        JigsawDb_Impl jigsawDb_Impl = this.value;
        // Each invoke builds a new DAO, so callers that want a single DAO must cache the result
        // themselves.
        switch (this.switching_field) {
            case 0: return new JigsawAttrDao(jigsawDb_Impl);
            case 1: return new ProgressAttrDao(jigsawDb_Impl);
            case 2: return new CollectionAttrDao(jigsawDb_Impl);
            case 3: return new JourneyAttrDao(jigsawDb_Impl);
            case 4: return new JourneyLevelDao(jigsawDb_Impl);
            default: return new JourneyGiftAttrDao(jigsawDb_Impl);
        }
    }
}
