/*
 * Wraps an upstream flow so each collection goes through a PreferenceMappingCollector built from
 * the given key and default value, which sits between the upstream and the caller's collector.
 */
package com.zalmevex.database.dataStore;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreferenceKeyFlow implements Flow {
     public final Flow upstream;
     public final Preferences.Key key;
     public final Object defaultValue;

     public PreferenceKeyFlow(Flow flow, Preferences.Key key, Object defaultValue) {
          this.upstream = flow;
          this.key = key;
          this.defaultValue = defaultValue;
     }

     @Override // kotlinx.coroutines.flow.Flow
     public final Object collect(FlowCollector flowCollector, Continuation continuation) {
          Object collect = this.upstream.collect(new PreferenceMappingCollector(flowCollector, this.key, this.defaultValue), continuation);
          // Passes the suspension marker through when upstream suspends; otherwise collection
          // finished and Unit is returned.
          return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
     }
}
