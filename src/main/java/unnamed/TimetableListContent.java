/*
 * Fills a LazyListScope with a timetable: a seed header item, an optional route card, one item per
 * entry, and a footer when entries exist, added in that order.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welvonia.hkbuseasy.data.repository.TimetableSeed;
import com.welvonia.hkbuseasy.ui.schedule.ScheduleScreenKt$ScheduleContent$lambda$4$0$$inlined$items$default$3;
import com.welvonia.hkbuseasy.ui.schedule.ScheduleScreenKt$ScheduleContent$lambda$4$0$$inlined$items$default$4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TimetableListContent implements Function1 {
    public final long anchorMillis;
    public final List entries;
    public final boolean highlight;
    public final String label;
    public final String routeNumber;
    public final TimetableSeed seed;
    public final String stopName;
    public final String direction;

    /**
     * Parameter and field names differ: the parameter named direction is stored in routeNumber and
     * destination is stored in direction, so callers must follow the parameter order shown.
     */
    public TimetableListContent(String title, List allEntries, long anchorMillis, TimetableSeed seed, String stopLabel, String direction, String destination, boolean isSchedule) {
        this.label = title;
        this.entries = allEntries;
        this.anchorMillis = anchorMillis;
        this.seed = seed;
        this.stopName = stopLabel;
        this.routeNumber = direction;
        this.direction = destination;
        this.highlight = isSchedule;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        TimetableSeed s = this.seed;
        long anchor = this.anchorMillis;
        // The header is always added first, built from anchorMillis, the seed and stopName.
        LazyColumn.b(new ComposableLambdaImpl(58991442, new TimetableSeedItem(anchor, s, this.stopName), true));
        String str = this.label;
        // The route card is added only for a non-null label for which StringsKt.t returns false;
        // it receives routeNumber, the anchor, direction, the label and highlight.
        if (str != null && !StringsKt.t(str)) {
            String routeNumber = this.routeNumber;
            String str2 = this.direction;
            LazyColumn.b(new ComposableLambdaImpl(1843737047, new RouteCardLambda(routeNumber, anchor, str2, str, this.highlight), true));
        }
        List timeItems = this.entries;
        int size = timeItems.size();
        ScheduleScreenKt$ScheduleContent$lambda$4$0$$inlined$items$default$3 contentType = new ScheduleScreenKt$ScheduleContent$lambda$4$0$$inlined$items$default$3(timeItems);
        List timeItems2 = timeItems;
        ScheduleScreenKt$ScheduleContent$lambda$4$0$$inlined$items$default$4 itemContent = new ScheduleScreenKt$ScheduleContent$lambda$4$0$$inlined$items$default$4(timeItems2, s, anchor);
        TimetableSeed timetableSeed = s;
        // All entry items are added in one call sized by entries.size(), so three entries add
        // three items and an empty list adds none.
        LazyColumn.a(size, null, contentType, new ComposableLambdaImpl(802480018, itemContent, true));
        // The footer depends on the same list, so an empty timetable shows only the header and the
        // optional route card.
        if (!timeItems2.isEmpty()) {
            LazyColumn.b(new ComposableLambdaImpl(-1146887488, new ComposeSwitchLambda(6, timetableSeed), true));
        }
        return Unit.a;
    }
}
