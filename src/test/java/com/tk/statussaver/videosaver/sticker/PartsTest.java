/*
 * Checks the pieces the screens are built on: the native banner ad placed into a screen's ad
 * layout, the generated data-binding mapper, a binder proxy and stub exchanging parcels under an
 * interface token, and the equality rules of Callbacks.
 */
package com.tk.statussaver.videosaver.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdLayout;
import com.tk.statussaver.videosaver.sticker.activity.PhotosActivity;

import app.callbacks.Callbacks;
import app.ipc.RemoteProxy;
import app.ipc.RemoteStub;
import databinding.ActivityLanguageBinding;

import org.junit.Test;

/** The parts that the screens rest on: banner ads, data binding, the binder pair, Callbacks. */
public class PartsTest extends AppTest {

    @Test
    public void bannerAdFillsTheScreensAdLayoutWithoutACallToAction() {
        PhotosActivity photos = start(PhotosActivity.class);
        NativeAdLayout layout = photos.findViewById(R.id.fecebook_adView);
        View unit = layout.getChildAt(0);
        Button action = unit.findViewById(R.id.native_ad_call_to_action);
        // INVISIBLE hides the call-to-action while keeping its space; the ad choices container
        // gets exactly one child.
        assertEquals(View.INVISIBLE, action.getVisibility());
        assertEquals(1, ((ViewGroup) unit.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void binderMapperBindsOnlyTheTaggedLanguageLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = LayoutInflater.from(app()).inflate(R.layout.activity_language, null);
        ActivityLanguageBinding binding = (ActivityLanguageBinding) mapper.getDataBinder(null, root, R.layout.activity_language);
        assertEquals(root, binding.getRoot());
        assertEquals(root.findViewById(R.id.doneButton), binding.doneButton);

        root.setTag("layout/other_0");
        // A root tagged for another layout is rejected, an untagged root fails too, and a layout
        // id the mapper does not know returns null.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_language));
        root.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_language));
        assertNull(mapper.getDataBinder(null, root, R.layout.activity_intro));
        // collectDependencies returns one entry.
        assertEquals(1, mapper.collectDependencies().size());
    }

    /** Echoes the int it is sent, plus one. */
    private static final class EchoStub extends RemoteStub {
        EchoStub() {
            // The descriptor is the interface token a proxy must present.
            super("app.ipc.Echo");
        }

        @Override
        public boolean onRemoteTransact(int code, Parcel data, Parcel reply, int flags) {
            // The reply begins with the no-exception header, then carries the sent value plus one:
            // 41 comes back as 42.
            reply.writeNoException();
            reply.writeInt(data.readInt() + 1);
            // true tells the binder the code was handled.
            return true;
        }
    }

    @Test
    public void proxyCallsReachTheStubOnlyWithItsInterfaceToken() throws Exception {
        EchoStub stub = new EchoStub();
        RemoteProxy proxy = new RemoteProxy(stub, "app.ipc.Echo");
        Parcel data = proxy.newRequestParcel();
        data.writeInt(41);
        Parcel reply = proxy.transact(1, data);
        assertEquals(42, reply.readInt());
        // The test recycles the reply parcel once it has been read.
        reply.recycle();

        RemoteProxy stranger = new RemoteProxy(stub, "app.ipc.Other");
        Parcel wrong = stranger.newRequestParcel();
        wrong.writeInt(1);
        // Same stub, different token: the call is refused with SecurityException, while
        // queryLocalInterface still returns the stub for its own descriptor.
        assertThrows(SecurityException.class, () -> stranger.transact(1, wrong));
        assertEquals(stub, stub.queryLocalInterface("app.ipc.Echo"));
    }

    @Test
    public void callbacksCompareByTheirCloseListener() {
        Callbacks<String> one = new Callbacks<>();
        Callbacks<Integer> two = new Callbacks<>(null, 0);
        // Both have a null close listener and compare equal despite different type arguments and a
        // 0 second argument; the hash is 0, and a string matching toString is not equal.
        assertEquals(one, two);
        assertEquals(0, one.hashCode());
        assertNotEquals(one, "Callbacks(onClose=null)");
        assertEquals("Callbacks(onClose=null)", one.toString());
    }
}
