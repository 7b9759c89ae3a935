/*
 * Decodes binder transactions sent under the IMobileAdsSettingManager descriptor and turns each
 * one into a call on the abstract MobileAdsSettingManager methods that a subclass supplies. b4
 * switches on the transaction code and reads any arguments from data. It then calls Z5.b on data,
 * invokes the matching method, and writes a no-exception marker followed by any result to reply.
 * Codes 1 to 18 are handled and return true; every other code returns false before anything is
 * written to reply.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.Y5_2;
import com.google.android.gms.internal.ads.Z5;
import com.google.android.gms.internal.ads.Za;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.ma;
import com.google.android.gms.internal.ads.na;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class MobileAdsSettingManagerStub extends Y5_2 implements MobileAdsSettingManager {

    public MobileAdsSettingManagerStub(){
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean b4(int code, Parcel data, Parcel reply){
        // Parcel reads are positional, so each case must read values in the exact order and types
        // the caller wrote them; one extra or missing read shifts every value after it.
        switch(code){
            case 1:
                initialize();
                // The no-exception marker comes first in reply; for getters the value follows it,
                // so the caller reads the marker before the result.
                reply.writeNoException();
                break;
            case 2: {
                float volume = data.readFloat();
                Z5.b(data);
                setAppVolume(volume);
                reply.writeNoException();
                break;
            }
            case 3: {
                String plugin = data.readString();
                Z5.b(data);
                setPlugin(plugin);
                reply.writeNoException();
                break;
            }
            case 4: {
                boolean muted = Z5.f(data);
                Z5.b(data);
                setAppMuted(muted);
                reply.writeNoException();
                break;
            }
            case 5: {
                // The wrapper binder precedes the string in this call.
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String text = data.readString();
                Z5.b(data);
                // The method takes (text, wrapper), the reverse of the order in which the two
                // values were read.
                setRequestContext(text, wrapper);
                reply.writeNoException();
                break;
            }
            case 6: {
                // Code 6 reads the string before the binder, the opposite wire order from code 5,
                // while still handing the method a (text, wrapper) pair.
                String text = data.readString();
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                Z5.b(data);
                setPlaybackContext(text, wrapper);
                reply.writeNoException();
                break;
            }
            case 7: {
                float volume = getVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                break;
            }
            case 8: {
                // The boolean travels as an int, 1 when muted and 0 otherwise, written after the
                // marker.
                int muted = isAppMuted() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = Z5.a;
                reply.writeInt(muted);
                break;
            }
            case 9: {
                String plugin = getPlugin();
                reply.writeNoException();
                reply.writeString(plugin);
                break;
            }
            case 10: {
                String userId = data.readString();
                Z5.b(data);
                setUserId(userId);
                reply.writeNoException();
                break;
            }
            case 11: {
                bb listener = Za.c4(data.readStrongBinder());
                Z5.b(data);
                setAdListener(listener);
                reply.writeNoException();
                break;
            }
            case 12: {
                // A null binder leaves callback null, and null is passed on to
                // setInitializationCallback. Otherwise queryLocalInterface returns the in-process
                // object when the binder is local, and that object is used directly; any other
                // binder is wrapped in a new ma built from the binder and the callback descriptor.
                na callback=null;
                IBinder binder= data.readStrongBinder();
                if(binder != null){
                    IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    if((iinterface instanceof na)) {
                        callback = (na)iinterface;
                    }
                    else{
                        callback = new ma(binder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 0);
                    }
                }
                Z5.b(data);
                setInitializationCallback(callback);
                reply.writeNoException();
                break;
            }
            case 13: {
                List statuses = getInitializationStatuses();
                reply.writeNoException();
                // Each list element is written with its own Parcelable writer, and a null list is
                // written as a length of -1.
                reply.writeTypedList(statuses);
                break;
            }
            case 14: {
                Dimensions dimensions = (Dimensions) Z5.a(data, Dimensions.CREATOR);
                Z5.b(data);
                setDimensions(dimensions);
                reply.writeNoException();
                break;
            }
            case 15: {
                resetSettings();
                reply.writeNoException();
                break;
            }
            case 16: {
                // Resolves the binder the same way as code 12, using the inspector-closed
                // descriptor. A null binder gives a null listener, a local implementation is used
                // as is, and anything else is wrapped in AdInspectorClosedProxy.
                AdInspectorClosedListener listener=null;
                IBinder binder1 = data.readStrongBinder();
                if(binder1!=null){
                    IInterface iinterface = binder1.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if((iinterface instanceof AdInspectorClosedListener)) {
                        listener = (AdInspectorClosedListener)iinterface;
                    }
                    else{
                        listener =new AdInspectorClosedProxy(binder1, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 0);
                    }
                }
                Z5.b(data);
                setAdInspectorClosedListener(listener);
                reply.writeNoException();
                break;
            }
            case 17: {
                boolean testMode = Z5.f(data);
                Z5.b(data);
                setTestMode(testMode);
                reply.writeNoException();
                break;
            }
            case 18: {
                String identifier = data.readString();
                Z5.b(data);
                setAppIdentifier(identifier);
                reply.writeNoException();
                break;
            }
            default:{
                // An unrecognised code returns false without calling any method and leaves reply
                // empty.
                return false;
            }
        }
        return true;
    }
}
