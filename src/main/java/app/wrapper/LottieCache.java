/*
 * Adapts one untyped target object to many unrelated callback and helper interfaces. Each method
 * casts target to the type it needs, so an instance serves only the methods whose cast matches its
 * target, and other methods fail with ClassCastException. The int constructor builds targets for
 * some roles, such as the text cache for loadText and the history array for push. The Lottie
 * network cache helpers work as a group: cacheFileName derives names, getCacheDirectory ensures
 * the folder exists, writeTempFile saves a download under a temporary name, and getCachedFile
 * finds finished files. Many audio renderer callbacks hand their events to the renderer's handler
 * rather than calling listeners directly.
 */
package app.wrapper;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.SelectionListener;

import assets.AssetReader;

import audio.AudioEvents;
import audio.CodecAudioRenderer;
import audio.EventTask;
import audio.SinkListener;
import audio.SkipSilenceTask;
import audio.TrackConfig;

import binding.RootBinding;

import codec.BufferEnqueuer;
import codec.LoudnessController;

import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yl.toq.R;

import compat.SessionContext;

import dash.SegmentIndex;

import decoder.CryptoData;

import dispatch.DispatchContext;

import factory.InstanceFactory;

import handlers.EventHandler;

import history.Entry;

import hls.HlsPeriod;
import hls.StreamWrapper;

import input.EventTarget;
import input.InputEvent;

import insets.InsetsListener;
import insets.InsetsSnapshot;

import json.ParseError;
import json.Tokenizer;

import lottie.CacheOwner;

import manifest.SegmentUri;

import mediasession.ControllerHandle;

import menu.CascadingPopup;
import menu.HoverTask;
import menu.MenuData;
import menu.MenuInfo;
import menu.MenuItemData;

import net.HttpText;

import parse.ParserState;
import parse.Registry;

import player.AudioSessionTask;
import player.WakeupListener;

import service.Startable;

import sessions.Session;

import sheet.CheckedItems;
import sheet.InsetsCallback;
import sheet.SheetDialog;

import source.Loader;
import source.LoaderCallback;
import source.TrackGroups;

import spider.SpiderHost;

import splash.SplashIcons;

import track.GroupInfo;

import util.Logs;

import widget.MenuHoverListener;
import widget.ProgressListener;
import widget.StateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;

public class LottieCache implements InsetsListener, ActivityResultCallback, SelectionListener, InstanceFactory, SinkListener,
        SegmentIndex, StateListener, LoaderCallback, BufferEnqueuer, MenuHoverListener, RootBinding,
        ProgressListener, Startable {

    /**
     * Like the other renderer callbacks in this class, this requires target to be a
     * CodecAudioRenderer.
     */
    @Override
    public void onAudioCapabilitiesChanged(){
        ((CodecAudioRenderer)(target)).onRendererCapabilitiesChanged();
    }

    /**
     * The selection callbacks are no-ops, and the selection index is ignored.
     */
    @Override
    public void onSelected(int index){}

    @Override
    public void onCleared(){}

    /**
     * Only raises the renderer's flag; unlike several other renderer callbacks here, it posts no
     * event.
     */
    @Override
    public void onPositionDiscontinuity(){
        ((CodecAudioRenderer)(target)).positionDiscontinuityAllowed=true;
    }

    /**
    * Builds the cache file name for a key; keys that are too long are replaced by their MD5 hex digest.
    */
    public static String cacheFileName(String key, CacheFormat format,boolean isTemp){
        // The format's toString yields its extension, so a temporary JSON name ends in
        // ".temp.json" and a normal one ends in ".json".
        String extension=(isTemp?".temp":"")+format;
        String safeKey=key.replaceAll("\\W+","");
        // Caps the key so that the 13-character prefix, the key and the extension total at most
        // 255 characters; for ".temp.json" (10 characters) the cap is 232.
        final int maxlen=242-extension.length();
        if(safeKey.length()>maxlen){
            MessageDigest messageDigest=null;
            try{
                // An over-long key is replaced by its MD5 hex digest, whose 32 characters always
                // fit under the smallest cap.
                messageDigest=MessageDigest.getInstance("MD5");
            }catch(NoSuchAlgorithmException nse){
                // Without MD5 the key is cut to its first maxlen characters instead of being
                // hashed.
                String mdigestfile=safeKey.substring(0,maxlen);
                return "lottie_cache_"+mdigestfile+extension;
            }
            byte[] digest=messageDigest.digest(safeKey.getBytes());
            StringBuilder hexString=new StringBuilder();
            for(int index=0;index<digest.length;index++){
                // Formats each of the 16 digest bytes, negative ones included, as two lowercase
                // hex digits, giving 32 characters.
                hexString.append(String.format("%02x",digest[index]));
            }
            safeKey=hexString.toString();
        }
        return "lottie_cache_"+safeKey+extension;
    }
    
    /**
     * Every method casts this object to its own required type; the field is public and not final,
     * so callers can replace it after construction.
     */
    public Object target;

    /**
     * Wraps an existing object, such as a renderer, codec, dialog or period, for the methods that
     * cast to its type.
     */
    public LottieCache(Object t){target=t;}

    /**
     * Builds a fresh target from a kind code: 27 gives the 50-entry LruCache that loadText
     * expects, and any unlisted code gives the three-slot Entry array that push expects.
     */
    public LottieCache(int kind){
        switch(kind){
            case 15:
                target=Registry.newInstance();
                return;
            case 26:
                target=new CheckedItems(3);
                return;
            case 27:
                target=new LruCache<>(50);
                return;
            case 28:
                target=new ArrayDeque<>();
                return;
            default:
                target=new Entry[3];
                return;
        }
    }

    /**
     * Leaves target null, so it must be assigned before any method that dereferences it is called.
     */
    public LottieCache(){}

    @Override
    public SegmentUri getSegmentUrl(long segmentNum){
        // Returns the target itself for every segment number, matching the single-segment index
        // that the methods below describe.
        return (SegmentUri)(target);
    }

    /**
     * Each call counts pendingPrepareCount down; only the call that brings it to zero or below
     * builds the combined track groups, and earlier calls return at once.
     */
    public void finishPendingLoad(){
        final HlsPeriod period=((HlsPeriod)(target));
        if(--period.pendingPrepareCount>0){return;}
        // The first pass sizes the array and the second copies groups in wrapper order, so
        // wrappers with 2 and 3 groups fill slots 0-1 and 2-4.
        int trackGroupCount=0;
        for(StreamWrapper wrapper:period.wrappers){
            wrapper.assertPrepared();
            trackGroupCount+=wrapper.trackGroups.length;
        }
        GroupInfo[] trackGroups=new GroupInfo[trackGroupCount];
        int trackGroupIndex=0;
        for(StreamWrapper wrapper:period.wrappers){
            wrapper.assertPrepared();
            final int wrapperGroupCount=wrapper.trackGroups.length;
            for(int groupIndex=0;groupIndex<wrapperGroupCount;++groupIndex,++trackGroupIndex){
                wrapper.assertPrepared();
                trackGroups[trackGroupIndex]=wrapper.trackGroups.get(groupIndex);
            }
        }
        // The groups are stored before the callback runs, so onPrepared sees the finished period.
        period.trackGroups=new TrackGroups(trackGroups);
        period.callback.onPrepared(period);
    }

    /**
     * Runs on every call: it removes any plain file holding the folder's name, then creates the
     * folder under the app cache directory if it is absent.
     */
    public File getCacheDirectory(){
        final CacheOwner owner=(CacheOwner)(target);
        final Context context=(Context)(owner.context);
        final File file=new File(context.getCacheDir(),"lottie_network_cache");
            if(file.isFile()){
                file.delete();
            }
            if(!file.exists()){
                file.mkdirs();
            }
        return file;
    }

    public File getCachedFile(String url){
        // Checks the JSON, ZIP and GZIP names in that order and returns the first that exists;
        // temporary names are never matched, and null means no cached copy.
        File file=new File(getCacheDirectory(),cacheFileName(url,CacheFormat.JSON,false));
        if(file.exists()){
            return file;
        }
        File zipFile=new File(getCacheDirectory(),cacheFileName(url,CacheFormat.ZIP,false));
        if(zipFile.exists()){
            return zipFile;
        }
        File gzipFile=new File(getCacheDirectory(),cacheFileName(url,CacheFormat.GZIP,false));
        if(gzipFile.exists()){
            return gzipFile;
        }
        return null;
    }

    /** Copies the stream into a temporary cache file and closes the stream. */
    public File writeTempFile(String url,InputStream stream,CacheFormat format) throws IOException{
        // The temp flag inserts ".temp" into the name, so getCachedFile never returns this file.
        String fileName=cacheFileName(url,format,true);
        File file=new File(getCacheDirectory(),fileName);
        try{
            // FileOutputStream replaces any earlier file of the same name; the outer finally still
            // closes the input stream if opening the output fails.
            OutputStream output=new FileOutputStream(file);
            try{
                // Copies in 1024-byte chunks until read returns -1, writing only the bytes each
                // read actually delivered.
                byte[] buffer=new byte[1024];
                while(true){
                    int read=stream.read(buffer);
                    if(read==-1){
                        break;
                    }
                    output.write(buffer,0,read);
                }
                output.flush();
            }finally{
                output.close();
            }
        }finally{
            stream.close();
        }
        return file;
    }

    /**
     * Marks the index as explicit; together with the methods that follow, it describes one
     * segment, numbered 0, that starts at time 0 and lasts the whole period.
     */
    @Override
    public boolean isExplicit(){return true;}

    @Override
    public long getSegmentCount(final long periodDurationUs){return 1;}

    @Override
    public long getAvailableSegmentCount(long periodDurationUs,long nowUnixTimeUs){return 1;}

    @Override
    public long getFirstSegmentNum(){return 0;}

    @Override
    public long getTimeUs(long segmentNum){return 0;}

    /**
     * Target must be a ParserState; the handle is built from its primary and source fields.
     */
    @Override
    public Object create(){
        ParserState state=(ParserState)(target);
        return new ControllerHandle((SessionContext)(state.primary),(android.support.v4.media.session.IndexedHolder)(state.source));
    }

    @Override
    public long getFirstAvailableSegmentNum(long periodDurationUs,long nowUnixTimeUs){return 0;}

    @Override
    public long getSegmentNum(long timeUs,long periodDurationUs){return 0;}

    /**
     * Returns Long.MIN_VALUE + 1 whatever the arguments are.
     */
    @Override
    public long getNextSegmentAvailableTimeUs(long periodDurationUs,long nowUnixTimeUs){return -9223372036854775807L;}

    /**
     * The single segment's duration is the full period duration passed in.
     */
    @Override
    public long getDurationUs(long segmentNum,long periodDurationUs){return periodDurationUs;}

    /**
     * Posting delivers the flag on the events handler's thread; with no handler, the change is not
     * reported.
     */
    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled){
        final CodecAudioRenderer renderer=((CodecAudioRenderer)(target));
        final AudioEvents events=renderer.events;
        final Handler handler=events.handler;
        if(handler!=null){
            handler.post(new SkipSilenceTask(events,enabled));
        }
    }

    @Override
    public void onItemHoverEnter(MenuData token,MenuItemData item){
        // Cancels every pending hover task (a null token matches all of them) before scheduling a
        // new one.
        final CascadingPopup popup=((CascadingPopup)(target));
        final Handler handler=popup.handler;
        handler.removeCallbacksAndMessages(null);
        final ArrayList showingMenus=popup.showingMenus;
        final int size=showingMenus.size();
        // Finds, by identity, the showing menu whose menu is the hovered one; if none matches,
        // nothing is scheduled.
        int index=0;
        while(true){
            if(index>=size){
                index=-1;
                break;
            }
            if(token == ((MenuInfo)(showingMenus.get(index))).menu){break;}
            index++;
        }
        if(index==-1){
            return;
        }
        // The task gets the menu shown after the hovered one, or null when the hovered one is
        // last: with menus A, B, C, hovering B passes C and hovering C passes null.
        index++;
        final MenuInfo nextInfo=index < showingMenus.size()?(MenuInfo)(showingMenus.get(index)):null;
        // Runs 200 ms from now on the uptime clock and is tagged with the token, so
        // onItemHoverExit can cancel just this menu's task.
        handler.postAtTime(new HoverTask(this,nextInfo,item,token),
                       token,
                       SystemClock.uptimeMillis()+200L);
    }

    @Override
    public void onItemHoverExit(MenuData token,MenuItem menuItem){
        final CascadingPopup popup=((CascadingPopup)(target));
        // Removes only the callbacks posted with this token, leaving other menus' pending tasks in
        // place.
        popup.handler.removeCallbacksAndMessages(token);
    }

    @Override
    public void onAudioSinkError(Exception exception){
        // The error is logged whether or not a handler exists to pass it on.
        Logs.error("MediaCodecAudioRenderer","Audio sink error",exception);
        final CodecAudioRenderer renderer=((CodecAudioRenderer)(target));
        final AudioEvents events=renderer.events;
        final Handler handler=events.handler;
        if(handler!=null){
            final EventTask task=new EventTask(events,exception,6);
            handler.post(task);
        }
    }

    @Override
	public void onUnderrun(long bufferSizeMs,long elapsedSinceLastFeedMs,int bufferSize){
        // Passes the buffer size, the buffered duration and the time since the last feed to the
        // events handler, if there is one.
        final CodecAudioRenderer renderer=((CodecAudioRenderer)(target));
        final AudioEvents events=renderer.events;
        final Handler handler=events.handler;
        if(handler!=null){
            final EventTask task=
            new EventTask(events,bufferSize,bufferSizeMs,elapsedSinceLastFeedMs);
            handler.post(task);
        }
	}

    @Override
    public void onContinueLoadingRequested(Loader loader){
        // Forwards the request to the period's callback; the loader argument itself is not used.
        final HlsPeriod period=((HlsPeriod)(target));
        period.callback.onContinueLoadingRequested(period);
    }

    @Override
    public void onActivityResult(Object result){
        // Takes the oldest launched-fragment record first and removes it even when its fragment
        // cannot be found.
        final ActivityResult activityResult=(ActivityResult)(result);
        final FragmentManager fragmentManager=(FragmentManager)(target);
        final FragmentManager.LaunchedFragmentInfo request=fragmentManager.launchedFragments.pollFirst();
        if(request==null){
            Log.w("FragmentManager","No IntentSenders were started for "+this);
            return;
        }
        final String who=request.who;
        final int requestCode=request.requestCode;
        // Matches the result to its fragment by the stored who key, then delivers the stored
        // request code together with the result's code and data.
        final Fragment fragment=fragmentManager.fragmentStore.findFragmentByWho(who);
        if(fragment==null){
            Log.w("FragmentManager","Intent Sender result delivered for unknown Fragment "+who);
            return;
        }
        fragment.onActivityResult(requestCode,activityResult.resultCode,activityResult.data);
    }

    /**
     * Runs the fragment manager's queued actions now; target must be a FragmentHostCallback.
     */
    public void refreshFragments(){
        ((FragmentHostCallback)(target)).fragmentManager.execPendingActions();
    }

    /**
     * Only a check adds the id; an uncheck leaves the items as they are.
     */
    public void onChecked(int id,boolean checked){
        final CheckedItems items=(CheckedItems)(target);
        if(checked){
            items.add(id);
        }
    }

    /** Returns cached text for a path, loading it from the network or the assets on a miss. */
    public String loadText(String path){
        // A null or empty cached entry counts as a miss and triggers a reload.
        final LruCache<String,String> cache=(LruCache<String,String>)(target);
        String text=cache.get(path);
        if(TextUtils.isEmpty(text)){
            // Network paths include https ones, since those also start with "http"; the fetched
            // text is cached exactly as returned.
            if(path.startsWith("http")){
                String fetched=HttpText.get(path);
                cache.put(path,fetched);
                return fetched;
            }
            if(path.startsWith("assets")){
                String asset=AssetReader.readText(path);
                cache.put(path,asset);
                return asset;
            }
            // Library paths are read from the js folder, so "lib/a.js" reads "js/lib/a.js"; a path
            // matching no prefix returns the cached null or empty value.
            if(path.startsWith("lib/")){
                text=AssetReader.readText("js/".concat(path));
                cache.put(path,text);
            }
        }
        return text;
    }

    /**
     * Target is the class the parsed value must belong to.
     */
    public Object parse(String json) throws ParseError{
        StringReader reader=new StringReader(json);
        Tokenizer tokenizer=new Tokenizer(reader);
        ParserState state=new ParserState();
        state.source=tokenizer;
        Class<?> type=(Class<?>)(target);
        // Reads the first token and then one complete value; any token code other than 0 after
        // that counts as trailing input and fails.
        state.nextToken(false,false);
        Object value=state.readValue();
        if(state.nextToken(false,false)!=0){
            throw tokenizer.createError(null,"Expected end of input, got "+state.token,true);
        }
        // Object.class accepts any value, null included; any other class rejects null and values
        // not assignable to it, so with String.class a value of another class fails.
        if(type!=Object.class&&(value==null||!type.isAssignableFrom(value.getClass()))){
            throw tokenizer.createError(null,"JSON did not contain the correct type, expected "+type.getSimpleName()+".",true);
        }
        return type.cast(value);
    }

    /**
     * A null target does nothing; otherwise the soft keyboard is hidden using the view's window
     * token.
     */
    public void hideKeyboard(){
        final View view=(View)(target);
        if(view!=null){
            ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

    /**
     * One TypedValue is reused, so each resolve overwrites the previous result; only the animated
     * icon's resource id is read here.
     */
    public void applySplashTheme(){
        TypedValue value=new TypedValue();
        Context activity=(HomeActivity)(target);
        Resources.Theme theme=activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground,value,true);
        // The icon is loaded only when the theme defines that attribute.
        if(theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon,value,true)){
            SplashIcons.load(activity,value.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize,value,true);
        applyPostSplashTheme(theme,value);
    }

    public void applyPostSplashTheme(Resources.Theme theme,TypedValue value){
        // Switches to the post-splash theme only when the attribute resolves to a non-zero
        // resource id; otherwise the current theme stays.
        if(theme.resolveAttribute(R.attr.postSplashScreenTheme,value,true)){
            int resourceId=value.resourceId;
            if(resourceId!=0){
                ((HomeActivity)(target)).setTheme(resourceId);
            }
        }
    }

    /** Puts the entry first and shifts the others back, dropping the oldest of the three. */
    public void push(Entry entry){
        // Shifts values through the first three slots: with [A, B, C], pushing D gives [D, A, B],
        // and C falls out.
        int index=0;
        while(index<3){
            final Entry[] entries=(Entry[])(target);
            final Entry previous=entries[index];
            entries[index]=entry;
            index++;
            entry=previous;
        }
    }

    /** Offers the event to each handler in turn until one of them consumes it. */
    public boolean dispatch(InputEvent event,int code,boolean flag){
        // Target is a DispatchContext that supplies the session, the event target and, through the
        // session's host, the handler array.
        final DispatchContext context=(DispatchContext)(target);
        final Session session=(Session)(context.session);
        final SpiderHost host=session.host;
        final EventTarget eventTarget=(EventTarget)(context.target);
        final EventHandler[] handlers=(EventHandler[])(host.handlers);
        // Handlers are tried in array order and null slots are skipped; the event's stamp is
        // refreshed after every call, whether or not the handler took the event.
        for(EventHandler handler:handlers){
            if(handler!=null){
                boolean handled=handler.handle(event,code,eventTarget,flag,session);
                event.stamp=session.state.stamp;
                if(handled){
                    // A consumed event has its repeat count reset and ends the search; a false
                    // result means no handler took it.
                    event.repeat=0;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onAudioTrackInitialized(final TrackConfig config){
        // Reports the initialized track configuration on the events handler's thread, if a handler
        // exists.
        final CodecAudioRenderer renderer=((CodecAudioRenderer)(target));
        final AudioEvents events=renderer.events;
        final Handler handler=events.handler;
        if(handler != null){
            final EventTask task=
            new EventTask(events,config,3);
            handler.post(task);
        }
    }

    @Override
    public void onAudioTrackReleased(final TrackConfig config){
        // Follows the same pattern as initialization, for the released configuration.
        final CodecAudioRenderer renderer=((CodecAudioRenderer)(target));
        final AudioEvents events=renderer.events;
        final Handler handler=events.handler;
        if(handler != null){
            final EventTask task=
            new EventTask(events,config,4);
            handler.post(task);
        }
    }

    @Override
    public void onProgress(int index,float fraction){}

    @Override
    public void onStateChanged(int state){}

    @Override
    public void onSilenceSkipped(){
        // Only flags the renderer; nothing is posted.
        final CodecAudioRenderer renderer=((CodecAudioRenderer)(target));
            renderer.skippedSilencePending=true;
    }

    @Override
    public void onAudioSessionIdChanged(final int audioSessionId){
        final CodecAudioRenderer renderer=((CodecAudioRenderer)(target));
        // The loudness controller is updated only on Android 15 (API 35) and later, and only when
        // present; listeners are notified on any version.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.VANILLA_ICE_CREAM){
            final LoudnessController controller=renderer.loudnessController;
            if(controller!=null)controller.setAudioSessionId(audioSessionId);
        }
        final AudioEvents events=renderer.events;
        final Handler handler=events.handler;
        if(handler!=null){
            final AudioSessionTask task=new AudioSessionTask(events,audioSessionId,3);
            handler.post(task);
        }
    }

    @Override
    public void onPositionAdvancing(final long playoutStartSystemTimeMs){
        final CodecAudioRenderer renderer=((CodecAudioRenderer)(target));
        // The flag is set before the event is posted, so it already holds when the handler runs
        // the task.
        renderer.positionAdvancing=true;
        final AudioEvents events=renderer.events;
        final Handler handler=events.handler;
        if(handler!=null){
            handler.post(new EventTask(events,playoutStartSystemTimeMs));
        }
    }

    @Override
    public void onOffloadBufferEmptying(){
        final CodecAudioRenderer renderer=((CodecAudioRenderer)(target));
        // An emptying offload buffer wakes the listener, whereas onOffloadBufferFull asks the
        // listener's owner to sleep.
        final WakeupListener listener=renderer.wakeupListener;
        if(listener!=null){
                listener.onWakeup();
        }
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view,InsetsSnapshot windowInsets){
        final SheetDialog dialog=((SheetDialog)(target));
        final InsetsCallback callback=dialog.insetsCallback;
        // Replaces the previous insets callback: the old one is removed from the behavior's
        // callbacks before a new one is built from these insets and this window.
        if(callback!=null)dialog.behavior.callbacks.remove(callback);
        (dialog.insetsCallback=new InsetsCallback(dialog.sheetView,windowInsets)).setWindow(dialog.getWindow());
        final BottomSheetBehavior behavior=dialog.behavior;
        final InsetsCallback newCallback=dialog.insetsCallback;
        final ArrayList list=behavior.callbacks;
        // The new callback is added only if it is absent, and the insets are returned unchanged.
        if(!list.contains(newCallback)){
            list.add(newCallback);
        }
        return windowInsets;
    }

    /**
     * Submits the buffer from offset 0 with the crypto info carried in CryptoData; target must be
     * a MediaCodec.
     */
    @Override
    public void queueSecureInputBuffer(int index,CryptoData crypto,long presentationTimeUs,int flags){
        ((MediaCodec)(target)).queueSecureInputBuffer(index,0,crypto.cryptoInfo,presentationTimeUs,flags);
    }

    @Override
    public void setParameters(Bundle bundle){
        ((MediaCodec)(target)).setParameters(bundle);
    }

    /**
     * Always queues from offset 0 with the given size.
     */
    @Override
    public void queueInputBuffer(int index,int size,long presentationTimeUs,int flags){
        ((MediaCodec)(target)).queueInputBuffer(index,0,size,presentationTimeUs,flags);
    }

    /**
     * These lifecycle calls are no-ops here.
     */
    @Override
    public void flush(){}

    @Override
    public void shutdown(){}

    @Override
    public void start(){}

    /**
     * The root view is the target itself, which must be a FrameLayout.
     */
    @Override
    public View getRoot(){
        return (FrameLayout)(target);
    }

    @Override
    public void onOffloadBufferFull(){
        // Asks the listener's owner to sleep while the offload buffer is full; without a listener,
        // nothing happens.
        final CodecAudioRenderer layer=((CodecAudioRenderer)(target));
        final WakeupListener listener=layer.wakeupListener;
        if(listener!=null){
            listener.owner.sleepRequested=true;
        }
    }

}
