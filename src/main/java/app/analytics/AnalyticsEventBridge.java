/*
 * Connects analytics events to crash reporting. The constructor installs a default record source,
 * an empty handler list and a MultiHandler as the event recorder. It then registers a MultiTask
 * with the provider, which runs once the analytics connector becomes available.
 */
package app.analytics;

import app.dispatch.MultiTask;

import components.DeferredProviderImpl;

import connector.AnalyticsConnector;

import events.EventRecorder;

import handlers.MultiHandler;

import inject.DeferredProvider;

import java.util.ArrayList;
import java.util.List;

import records.DefaultRecordSource;
import records.RecordHandler;
import records.RecordSource;

public class AnalyticsEventBridge {
    public volatile EventRecorder crashlyticsListener;
    public final List<RecordHandler> pendingHandlers;
    public volatile RecordSource recordSource;
   public final DeferredProvider<AnalyticsConnector> analyticsProvider;

   public AnalyticsEventBridge(DeferredProvider<AnalyticsConnector> provider) {
      DefaultRecordSource source = new DefaultRecordSource();
      MultiHandler recorder = new MultiHandler(2);
      this.analyticsProvider = provider;
      this.recordSource = source;
      this.pendingHandlers = new ArrayList<>();
      // The provider must be a DeferredProviderImpl, because the next statement casts to it and
      // would otherwise throw ClassCastException.
      this.crashlyticsListener = recorder;
      ((DeferredProviderImpl) provider).whenAvailable(new MultiTask(this));
   }
}
