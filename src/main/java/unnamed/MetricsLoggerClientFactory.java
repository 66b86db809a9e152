/*
 * Builds a MetricsLoggerClient whose sink sends each encoded byte array through a datatransport
 * Transport named FIREBASE_INAPPMESSAGING. Because the transformer returns the bytes unchanged,
 * Event.ofData wraps exactly what the client hands over.
 */
package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.concurrent.Executor;

public abstract class MetricsLoggerClientFactory {
    public static MetricsLoggerClient create(FirebaseApp firebaseApp, TransportFactory transportFactory, AnalyticsConnector analyticsConnector, FirebaseInstallationsApi firebaseInstallationsApi, Clock clock, ListenerDispatcher listenerDispatcher, Executor executor) {
        Transformer<byte[], byte[]> transformer = bytes -> passThrough(bytes);
        Transport transport = transportFactory.getTransport("FIREBASE_INAPPMESSAGING", byte[].class, transformer);
        // The lambda captures the one transport created above, and each logged payload calls
        // sendBytes once.
        return new MetricsLoggerClient(bytes -> sendBytes(transport, bytes), analyticsConnector, firebaseApp, firebaseInstallationsApi, clock, listenerDispatcher, executor);
    }

    public static byte[] passThrough(byte[] bArr) {
        return bArr;
    }

    public static void sendBytes(Transport transport, byte[] bArr) {
        transport.send(Event.ofData(bArr));
    }
}
