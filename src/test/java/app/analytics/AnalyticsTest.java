/*
 * Robolectric tests for the analytics, crash-report and event-store plumbing. Each test builds the
 * helper under test directly against test doubles for analytics, remote config, cursors and the
 * database, then asserts on what those doubles recorded. The tests share the Robolectric
 * application context and a JsonReader helper. Order inside each test matters, because later steps
 * rely on state left by earlier ones, such as a registered handler, a stored preference or a
 * used-up origin.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.c_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.consent.DataCollectionPreferences;
import app.data.json.BinaryImageAdapter;
import app.data.json.DetailMessageException;
import app.data.json.InstallerNameAdapter;
import app.data.json.ThreadInfoAdapter;
import app.dispatch.ActionTask;
import app.dispatch.DeferredTask;
import app.dispatch.MultiTask;
import app.model.FieldDescriptor;
import app.priority.PriorityMapping;
import app.promo.AppUtils;
import app.registry.ContextComponent;
import app.registry.ContextComponentRegistrar;
import common.CheckedDependencyContainer;
import components.DeferredProviderImpl;
import connector.AnalyticsConnector;
import com.google.android.datatransport.Priority;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Wraps a string in a JsonReader, so the crash-report adapters can be fed literal JSON.
     */
    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void appEventsReachAnalytics() {
        // The event name also serves as its own parameter key and value, as the second assertion
        // shows.
        AppUtils.logAnalyticsEvent(context, "create_label_btn");
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(context).events;
        FirebaseAnalytics.Event last = events.get(events.size() - 1);
        assertEquals("create_label_btn", last.name);
        assertEquals("create_label_btn", last.params.getString("create_label_btn"));
    }

    @Test
    public void bridgeSubscribesWhenTheConnectorArrivesAndRoutesEvents() {
        // The provider starts empty, so the bridge first runs with its default listener and record
        // source until a connector is set.
        DeferredProviderImpl<AnalyticsConnector> provider = new DeferredProviderImpl<>();
        AnalyticsEventBridge bridge = new AnalyticsEventBridge(provider);
        assertTrue(bridge.crashlyticsListener instanceof handlers.MultiHandler);
        assertTrue(bridge.recordSource instanceof records.DefaultRecordSource);
        List<String> breadcrumbs = new ArrayList<>();
        // A handler added while the connector is still missing is expected to receive breadcrumbs
        // later, which is checked after the direct logEvent call below.
        bridge.pendingHandlers.add(breadcrumbs::add);

        FirebaseAnalytics analytics = new FirebaseAnalytics();
        // Setting the connector triggers the subscription; afterwards the record source is no
        // longer the default one.
        provider.set(() -> analytics);
        assertTrue(bridge.recordSource instanceof u7.d_2);
        // An event sent through the bridge reaches analytics tagged with origin clx, and its name
        // is also handed to the crash listener.
        new ActionTask(bridge).b("_ae", new Bundle());
        assertEquals("_ae", analytics.events.get(0).name);
        assertEquals("clx", analytics.events.get(0).params.getString("_o"));
        assertEquals(Collections.singletonList("_ae"), ((u7.c_2) bridge.crashlyticsListener).received);
        // An event logged directly on analytics reaches the handler added earlier, so exactly one
        // breadcrumb is recorded.
        analytics.logEvent("app", "screen_view", null);
        assertEquals(1, breadcrumbs.size());

        // Origin registration: with clx already registered, a new bridge still ends with a
        // replaced record source. Once crash is registered as well, the next bridge keeps the
        // default record source.
        FirebaseAnalytics taken = new FirebaseAnalytics();
        taken.f("clx", (id, extras) -> { });
        DeferredProviderImpl<AnalyticsConnector> second = new DeferredProviderImpl<>();
        AnalyticsEventBridge crashOrigin = new AnalyticsEventBridge(second);
        second.set(() -> taken);
        assertTrue(crashOrigin.recordSource instanceof u7.d_2);
        taken.f("crash", (id, extras) -> { });
        DeferredProviderImpl<AnalyticsConnector> third = new DeferredProviderImpl<>();
        AnalyticsEventBridge none = new AnalyticsEventBridge(third);
        third.set(() -> taken);
        assertTrue(none.recordSource instanceof records.DefaultRecordSource);
    }

    @Test
    public void messageListenerRoutesByOrigin() {
        // Routing depends on the _o parameter. Before handlers are set, the unnamed bundle and the
        // first clx message are dropped without error. After they are set, the clx message goes
        // only to the crash handler and the plain one only to the default handler.
        AnalyticsMessageListener listener = new AnalyticsMessageListener();
        List<String> crash = new ArrayList<>();
        List<String> other = new ArrayList<>();
        Bundle unnamed = new Bundle();
        listener.dispatchMessage(1, unnamed);
        Bundle clx = new Bundle();
        clx.putString("name", "a");
        Bundle params = new Bundle();
        params.putString("_o", "clx");
        clx.putBundle("params", params);
        listener.dispatchMessage(1, clx);
        listener.crashlyticsHandler = (name, p) -> crash.add(name);
        listener.defaultHandler = (name, p) -> other.add(name);
        listener.dispatchMessage(1, clx);
        Bundle plain = new Bundle();
        plain.putString("name", "b");
        listener.dispatchMessage(1, plain);
        assertEquals(Collections.singletonList("a"), crash);
        assertEquals(Collections.singletonList("b"), other);

        // Captures the four values the deferred task passes on; they arrive in constructor order,
        // with the fourth read from the last argument's appIdentifier field.
        Object[] seen = new Object[4];
        new DeferredTask("session", "generator", 42L, new y7.c0_2("app")).f(() -> (t7.a_2) (s, g, t, d) -> {
            seen[0] = s;
            seen[1] = g;
            seen[2] = t;
            seen[3] = d.appIdentifier;
        });
        assertEquals(Arrays.asList("session", "generator", 42L, "app"), Arrays.asList(seen));
        // The assertion below expects the very component object supplied here to be stored, not a
        // copy.
        t7.b_2 nativeProxy = new t7.b_2();
        t7.a_2 component = (s, g, t, d) -> { };
        new ActionTask(nativeProxy).f(() -> component);
        assertSame(component, nativeProxy.b.get());
    }

    @Test
    public void crashReportReadersNameEveryMissingKey() throws Exception {
        // The uuid is sent Base64-encoded and comes back as the text abc. The unknown extra key is
        // skipped without error.
        String uuid = Base64.encodeToString("abc".getBytes("UTF-8"), Base64.NO_WRAP);
        y7.n_2 image = (y7.n_2) BinaryImageAdapter.BASE_ADDRESS_ARG.b(json(
                "{\"baseAddress\":16,\"size\":32,\"name\":\"libapp.so\",\"uuid\":\"" + uuid + "\",\"extra\":[1]}"));
        assertEquals(16, image.baseAddress);
        assertEquals("abc", image.uuid);
        // All missing keys are reported in one message, in the order baseAddress, size, name, even
        // though uuid was present.
        try {
            BinaryImageAdapter.SIZE_ARG.b(json("{\"uuid\":\"" + uuid + "\"}"));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: baseAddress size name", e.getMessage());
        }
        // Frames are read as a list of maps, and a frame without a symbol is still accepted,
        // giving two items.
        y7.q_2 thread = (y7.q_2) ThreadInfoAdapter.NAME_ARG.b(json(
                "{\"name\":\"main\",\"importance\":4,\"frames\":[{\"pc\":7,\"symbol\":\"run\"},{\"pc\":8}]}"));
        assertEquals(2, thread.frames.items.size());
        assertEquals("run", ((Map) thread.frames.items.get(0)).get("symbol"));
        try {
            // Missing importance and frames are both named, so a caller sees every absent key at
            // once.
            ThreadInfoAdapter.NAME_ARG.b(json("{\"name\":\"main\"}"));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: importance frames", e.getMessage());
        }
        assertEquals("21", BinaryImageAdapter.UUID_ARG.a(context));
        assertEquals("34", ThreadInfoAdapter.FRAMES_ARG.a(context));
        // With no installer recorded the name is empty. Once one is set, the space and slash are
        // replaced by underscores, so "my store/v2" becomes "my_store_v2".
        assertEquals("", InstallerNameAdapter.ONE_ARG.a(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "my store/v2");
        assertEquals("my_store_v2", InstallerNameAdapter.ONE_ARG.a(context));
        // A null input still yields a completed task whose result is null.
        assertEquals(null, ThreadInfoAdapter.IMPORTANCE_ARG.then(null).getResult());
        // An empty detail message is rejected with IllegalArgumentException.
        try {
            new DetailMessageException("");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void remoteConfigActivatesOnlyChangedValuesAndTasksForward() throws Exception {
        // The first fetch reports an activation and the ad count reads 3; a second fetch with
        // nothing new reports false.
        com.google.firebase.remoteconfig.a_2 config = new com.google.firebase.remoteconfig.a_2();
        assertTrue(config.fetchAndActivate().getResult());
        assertEquals(3, config.a("numberOfAds"));
        assertFalse(config.fetchAndActivate().getResult());
        c_2.a_2 response = new c_2.a_2(new b_2(new JSONObject()));
        // The response object comes back unchanged as the task result.
        assertSame(response, new ActionTask(response).then((Object) response.configs).getResult());

        // A completion source takes the given task's result, or, when that task failed, the same
        // exception object.
        TaskCompletionSource<Object> forwarded = new TaskCompletionSource<>();
        new ActionTask(forwarded).then(Tasks.forResult("value"));
        assertEquals("value", forwarded.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        IllegalStateException error = new IllegalStateException("no");
        new ActionTask(failed).then(Tasks.forException(error));
        assertSame(error, failed.getTask().getException());
    }

    @Test
    public void eventStoreCallbacksMarkGroupAndSchedule() {
        // Two rows passed one way and one older row passed another are counted as drops for the
        // logs source under two different reasons. A third call then reports 3, matching the three
        // rows.
        j4.q_2 store = new j4.q_2();
        MatrixCursor rows = new MatrixCursor(new String[]{"id", "source"});
        rows.addRow(new Object[]{1, "logs"});
        rows.addRow(new Object[]{2, "logs"});
        new ActionTask(store).a(rows);
        MatrixCursor old = new MatrixCursor(new String[]{"id", "source"});
        old.addRow(new Object[]{3, "logs"});
        new MultiTask(store).a(old);
        assertEquals(2L, (long) store.droppedEvents.get("logs").get(g4.c_2.a_2.MAX_RETRIES_REACHED));
        assertEquals(1L, (long) store.droppedEvents.get("logs").get(g4.c_2.a_2.MESSAGE_TOO_OLD));
        assertEquals(3L, new MultiTask(new j4.c_2(store)).execute());

        // Metadata rows are grouped by event id: event 7 gets two entries and event 8 gets one.
        Map<Long, Set<j4.q_2.c_2>> metadata = new HashMap<>();
        MatrixCursor meta = new MatrixCursor(new String[]{"event", "key", "value"});
        meta.addRow(new Object[]{7L, "a", "1"});
        meta.addRow(new Object[]{7L, "b", "2"});
        meta.addRow(new Object[]{8L, "a", "3"});
        new MultiTask((Map) metadata).a(meta);
        assertEquals(2, metadata.get(7L).size());
        assertEquals(1, metadata.get(8L).size());

        c4.p_2 backend = new c4.p_2("cct");
        // Trace: with the clock at 1000 and a delay of 250, the backend's next call time becomes
        // 1000 + 250 = 1250, and the event list is recorded as failed.
        new DeferredTask(new app.dispatch.n_2(store, () -> 1000L), Collections.singletonList("event"), backend, 250L).execute();
        assertEquals(1250L, (long) store.nextCallTimes.get(backend));
        assertEquals(Collections.singletonList("event"), store.failedEvents);
        List<c4.p_2> scheduled = new ArrayList<>();
        // Scheduling then picks up that one backend.
        new ActionTask(new app.dispatch.p_2(store, (ctx, attempt) -> scheduled.add(ctx))).execute();
        assertEquals(Collections.singletonList(backend), scheduled);
        // A run with the clock at 0 leaves no drop counts behind.
        new ActionTask(new app.dispatch.n_2(store, () -> 0L)).execute();
        assertTrue(store.droppedEvents.isEmpty());

        // In-memory database; the call leaves a transaction open, so the test ends it itself.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new ActionTask(db).i();
        assertTrue(db.inTransaction());
        db.endTransaction();
    }

    @Test
    public void prioritiesDescriptorsConsentAndRegistrar() {
        // Every priority survives a round trip to its number and back, and an unknown number is
        // rejected with a message naming it.
        for (Priority priority : Priority.values()) {
            assertSame(priority, PriorityMapping.fromValue(PriorityMapping.getValue(priority)));
        }
        try {
            PriorityMapping.fromValue(9);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown Priority for value 9", e.getMessage());
        }
        Map<Class<?>, Object> properties = Collections.singletonMap(String.class, "tag");
        // Descriptors compare by name and property values, so a copied map gives an equal object
        // with an equal hash. The same name without properties is not equal, and toString lists
        // only the property values.
        FieldDescriptor field = new FieldDescriptor("name", properties);
        assertEquals(field, new FieldDescriptor("name", new HashMap<>(properties)));
        assertEquals(field.hashCode(), new FieldDescriptor("name", new HashMap<>(properties)).hashCode());
        assertNotEquals(field, FieldDescriptor.of("name"));
        assertEquals("FieldDescriptor{name=name, properties=[tag]}", field.toString());

        // Data collection defaults to enabled, then follows the flag once it is written to the
        // device-protected preferences file for the given name.
        assertTrue(new DataCollectionPreferences(context, "main", null).dataCollectionEnabled);
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:main", 0).edit()
                .putBoolean("firebase_data_collection_default_enabled", false).commit();
        assertFalse(new DataCollectionPreferences(context, "main", null).dataCollectionEnabled);

        app.registry.Analytics analytics = new app.registry.Analytics() { };
        // The registrar builds its component from the container, keeping the context and
        // collecting the analytics entry into a set.
        ContextComponent component = (ContextComponent) ContextComponentRegistrar.INSTANCE.create(
                new CheckedDependencyContainer().add(Context.class, context).add(app.registry.Analytics.class, analytics));
        assertSame(context, component.context);
        assertEquals(Collections.singleton(analytics), component.analytics);
    }
}
