/*
 * Maps a fixed index to one of eleven DAO implementations and builds a new instance on every
 * invoke. The database is passed to all of them except the translation cache DAO. Two invoke calls
 * therefore return two distinct objects; nothing here caches the first one.
 */
package unnamed;

import com.welvonia.hkbuseasy.data.local.AppDatabase_Impl;
import com.welvonia.hkbuseasy.data.local.dao.AlightTargetDao_Impl;
import com.welvonia.hkbuseasy.data.local.dao.AvgStopCacheDao_Impl;
import com.welvonia.hkbuseasy.data.local.dao.CachedStopDao_Impl;
import com.welvonia.hkbuseasy.data.local.dao.EmptyRouteDirDao_Impl;
import com.welvonia.hkbuseasy.data.local.dao.FavoriteDao_Impl;
import com.welvonia.hkbuseasy.data.local.dao.FavoriteGroupDao_Impl;
import com.welvonia.hkbuseasy.data.local.dao.JointStopDao_Impl;
import com.welvonia.hkbuseasy.data.local.dao.RouteStopDao_Impl;
import com.welvonia.hkbuseasy.data.local.dao.SearchHistoryDao_Impl;
import com.welvonia.hkbuseasy.data.local.dao.TimetableDao_Impl;
import com.welvonia.hkbuseasy.data.local.dao.TranslationCacheDao_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    /**
     * Chosen at construction and never changed, so a given factory always builds the same DAO
     * type. For example, index 4 yields a new TimetableDao_Impl each time.
     */
    public final int index;
    public final AppDatabase_Impl database;

    public DaoFactory(AppDatabase_Impl appDatabase_Impl, int i) {
        this.index = i;
        this.database = appDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppDatabase_Impl appDatabase_Impl = this.database;
        switch (this.index) {
            case 0:
                return new FavoriteDao_Impl(appDatabase_Impl);
            case 1:
                return new AvgStopCacheDao_Impl(appDatabase_Impl);
            case 2:
                return new AlightTargetDao_Impl(appDatabase_Impl);
            case 3:
                return new EmptyRouteDirDao_Impl(appDatabase_Impl);
            case 4:
                return new TimetableDao_Impl(appDatabase_Impl);
            case 5:
                return new FavoriteGroupDao_Impl(appDatabase_Impl);
            case 6:
                return new SearchHistoryDao_Impl(appDatabase_Impl);
            case 7:
                return new CachedStopDao_Impl(appDatabase_Impl);
            case 8:
                return new RouteStopDao_Impl(appDatabase_Impl);
            case 9:
                // The only DAO here built without the database.
                return new TranslationCacheDao_Impl();
            // Index 10 lands here, and so does any other value outside 0 to 9, including
            // negatives. An unexpected index therefore produces a JointStopDao_Impl without any
            // error.
            default:
                return new JointStopDao_Impl(appDatabase_Impl);
        }
    }
}
