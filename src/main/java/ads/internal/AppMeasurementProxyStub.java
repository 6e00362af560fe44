/*
 * Decodes incoming binder transactions by code and turns each into a call on the measurement
 * service. The concrete instance must be a ProxyServiceImpl, whose holder supplies the shared
 * EventDispatcher. Writes such as user properties, consent, events and ad-unit boundaries are
 * enqueued as tasks on that dispatcher and answered at once. Reads build a FutureResult, enqueue a
 * task that fills it, and block until a result comes or the wait limit passes. Each reply opens
 * with writeNoException before any payload, so the caller must read in that same order.
 */
package ads.internal;

import android.os.Bundle;
import android.os.Parcel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import measurement.BeginAdUnitTask;
import measurement.DispatcherHolder;
import measurement.EndAdUnitTask;
import measurement.EventDispatcher;
import measurement.FutureResult;
import measurement.GetConditionalUserPropertiesTask;
import measurement.GetMaxUserPropertiesTask;
import measurement.GetUserPropertiesTask;
import measurement.LogEventTask;
import measurement.SetConsentTask;
import measurement.SetDefaultEventParametersTask;
import measurement.SetUserPropertyTask;
import remote.IRemoteCallback;
import remote.ObjectWrapper;

public abstract class AppMeasurementProxyStub extends ProxyBinder implements IMeasurementProxy {
    public AppMeasurementProxyStub() {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
    }

    @Override // ads.internal.ProxyBinder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // str is shared by the cases that read or return a single string.
        String str;
        switch (i) {
            case 1: {
                Bundle eventBundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((ProxyServiceImpl) this).holder.dispatcher.dispatchBundle(eventBundle, false);
                parcel2.writeNoException();
                return true;
            }
            case 2: {
                Bundle requestBundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                // With true, the returned bundle is parceled back to the caller after the
                // no-exception header.
                Bundle responseBundle = ((ProxyServiceImpl) this).holder.dispatcher.dispatchBundle(requestBundle, true);
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, responseBundle);
                return true;
            }
            case 3: {
                String origin = parcel.readString();
                String eventName = parcel.readString();
                Bundle eventParams = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((ProxyServiceImpl) this).logEvent(origin, eventName, eventParams);
                parcel2.writeNoException();
                return true;
            }
            case 4: {
                String origin = parcel.readString();
                String propertyName = parcel.readString();
                // The property value arrives as a binder, which may be null.
                IRemoteCallback wrappedValue = IRemoteCallback.Stub.asInterface(parcel.readStrongBinder());
                DispatcherHolder holder = ((ProxyServiceImpl) this).holder;
                // A null binder skips unwrap, so the task receives null as the value.
                Object propertyValue = wrappedValue != null ? ObjectWrapper.unwrap(wrappedValue) : null;
                EventDispatcher dispatcher = holder.dispatcher;
                // The reply does not wait for the task to run.
                dispatcher.enqueue(new SetUserPropertyTask(dispatcher, origin, propertyName, propertyValue));
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                String origin = parcel.readString();
                String propertyName = parcel.readString();
                ClassLoader classLoader = ParcelUtils.classLoader;
                // Any nonzero int counts as true.
                boolean includeInternal = parcel.readInt() != 0;
                EventDispatcher dispatcher = ((ProxyServiceImpl) this).holder.dispatcher;
                FutureResult futureResult = new FutureResult();
                dispatcher.enqueue(new GetUserPropertiesTask(dispatcher, origin, propertyName, includeInternal, futureResult));
                // Blocks this binder thread until the task fills the future or the 5000 limit
                // passes; a null or empty bundle is sent as an empty map.
                Bundle userProperties = futureResult.awaitBundle(5000L);
                Map propertyMap;
                if (userProperties != null && userProperties.size() != 0) {
                    // Example: a bundle {a=1.5, b=true, c="x"} becomes the map {a=1.5, c="x"}.
                    HashMap filteredMap = new HashMap<>(userProperties.size());
                    propertyMap = filteredMap;
                    for (String key : userProperties.keySet()) {
                        Object value = userProperties.get(key);
                        // Only doubles, longs and strings are passed on.
                        if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                            filteredMap.put(key, value);
                        }
                    }
                } else {
                    propertyMap = Collections.emptyMap();
                }
                parcel2.writeNoException();
                // A map is written even when empty, so the reader always finds one after the
                // header.
                parcel2.writeMap(propertyMap);
                return true;
            }
            case 6: {
                str = parcel.readString();
                EventDispatcher dispatcher = ((ProxyServiceImpl) this).holder.dispatcher;
                FutureResult futureResult = new FutureResult();
                dispatcher.enqueue(new GetMaxUserPropertiesTask(dispatcher, str, futureResult));
                // The wait limit here is 10000, twice that of codes 5 and 9.
                Integer num = FutureResult.castResult(futureResult.awaitBundle(10000L), Integer.class);
                // With no Integer result, the reply falls back to 25.
                int intValue = num == null ? 25 : num.intValue();
                parcel2.writeNoException();
                parcel2.writeInt(intValue);
                return true;
            }
            case 7: {
                Bundle consentBundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                EventDispatcher dispatcher = ((ProxyServiceImpl) this).holder.dispatcher;
                // Consent settings are enqueued and not awaited.
                dispatcher.enqueue(new SetConsentTask(dispatcher, consentBundle));
                parcel2.writeNoException();
                return true;
            }
            case 8: {
                String origin = parcel.readString();
                String eventName = parcel.readString();
                Bundle eventParams = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                EventDispatcher dispatcher = ((ProxyServiceImpl) this).holder.dispatcher;
                dispatcher.enqueue(new LogEventTask(dispatcher, origin, eventName, eventParams));
                parcel2.writeNoException();
                return true;
            }
            case 9: {
                String propertyName = parcel.readString();
                String prefix = parcel.readString();
                EventDispatcher dispatcher = ((ProxyServiceImpl) this).holder.dispatcher;
                FutureResult futureResult = new FutureResult();
                dispatcher.enqueue(new GetConditionalUserPropertiesTask(dispatcher, propertyName, prefix, futureResult));
                // A missing result becomes an empty list, so writeList never gets null.
                List list = FutureResult.castResult(futureResult.awaitBundle(5000L), List.class);
                if (list == null) {
                    list = Collections.emptyList();
                }
                parcel2.writeNoException();
                parcel2.writeList(list);
                return true;
            }
            case 10:
                // Codes 10, 11, 16 and 17 fetch a string from ProxyServiceImpl and write it after
                // the header.
                str = ((ProxyServiceImpl) this).getAppInstanceId();
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 11:
                str = ((ProxyServiceImpl) this).getGmpAppId();
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 12: {
                // The value comes from getTimeOffset directly, with no task on the dispatcher.
                long timeOffset = ((ProxyServiceImpl) this).getTimeOffset();
                parcel2.writeNoException();
                parcel2.writeLong(timeOffset);
                return true;
            }
            case 13: {
                String adUnitId = parcel.readString();
                EventDispatcher dispatcher = ((ProxyServiceImpl) this).holder.dispatcher;
                // Codes 13 and 14 mark the start and end of an ad unit by id; each is only
                // enqueued.
                dispatcher.enqueue(new BeginAdUnitTask(dispatcher, adUnitId));
                parcel2.writeNoException();
                return true;
            }
            case 14: {
                String adUnitId = parcel.readString();
                EventDispatcher dispatcher = ((ProxyServiceImpl) this).holder.dispatcher;
                dispatcher.enqueue(new EndAdUnitTask(dispatcher, adUnitId));
                parcel2.writeNoException();
                return true;
            }
            case 15: {
                // Here the binder is read before the two strings, unlike code 4 where the strings
                // come first.
                IRemoteCallback screenCallback = IRemoteCallback.Stub.asInterface(parcel.readStrongBinder());
                String screenName = parcel.readString();
                String screenClass = parcel.readString();
                ((ProxyServiceImpl) this).setCurrentScreen(screenCallback, screenName, screenClass);
                parcel2.writeNoException();
                return true;
            }
            case 16:
                str = ((ProxyServiceImpl) this).getCurrentScreenName();
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 17:
                str = ((ProxyServiceImpl) this).getCurrentScreenClass();
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 18:
                // Code 18 reads appInstanceId straight off the dispatcher field, whereas code 10
                // goes through getAppInstanceId.
                str = ((ProxyServiceImpl) this).holder.dispatcher.appInstanceId;
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 19: {
                Bundle defaultParams = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                EventDispatcher dispatcher = ((ProxyServiceImpl) this).holder.dispatcher;
                // Default event parameters are enqueued like consent, with no reply payload.
                dispatcher.enqueue(new SetDefaultEventParametersTask(dispatcher, defaultParams));
                parcel2.writeNoException();
                return true;
            }
            default:
                // Any other code returns false without writing to parcel2.
                return false;
        }
    }
}
