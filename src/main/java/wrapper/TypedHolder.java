/*
 * Acts as one adapter for many unrelated roles. A constructor picks a kind and stores one object
 * in value. Most interface methods then cast value back to the type their role needs, so calling a
 * method on a holder built for another role ends in a ClassCastException. Kind 25 nests a second
 * holder whose value starts null: addHeader forwards to that holder's addValue, which lazily
 * builds a CompactMap of ListBuilder lists, and buildMap turns such a map into a ListMultimap.
 * Other roles delegate straight to the stored object, such as a LayoutHelper, ObjectAdapter,
 * OpenHelper, FragmentManager, MenuPresenter or LottieCache.
 */
package wrapper;

import access.NodeInfo;
import access.NodeProviderApi26;
import access.NodeProviderBase;

import adapter.HelperConnection;

import app.wrapper.CacheFormat;
import app.wrapper.LottieCache;

import anim.Compositions;
import anim.ParseResult;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.IndexedHolder;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.ObjectAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListUpdateCallback;

import assembly.Assembly;
import assembly.Part;

import checks.NullChecks;

import collect.CollectionBuilder;
import collect.CompactMap;
import collect.EmptyListMultimap;
import collect.EntryChecks;
import collect.FixedListImpl;
import collect.ListBuilder;
import collect.ListMultimap;
import collect.MapBuilder;

import collection.LookupMap;

import com.fongmi.android.tv.App;

import db.Connection;
import db.ConnectionProvider;

import delegate.WindowDelegate;

import dialog.DialogBuilder;

import drm.DrmConfig;
import drm.DrmRequest;
import drm.DrmSession;
import drm.DrmSessionProvider;

import format.Concat;

import header.HeaderNames;

import helper.OpenHelper;

import insets.InsetsController;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import log.Logger;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import provider.Source;

import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.LayoutHelper;
import recycler.RecyclerCallback;

import state.Availability;

import text.Strings;

import viewmodel.ModelExtras;
import viewmodel.ModelInitializer;

import widget.Components;
import widget.Creator;
import widget.MenuPresenter;

// Holds one value whose meaning depends on kind; each kind only uses the members that fit its value.
public class TypedHolder implements ViewModelProvider.Factory, ActivityResultCallback, BoundsCallback, ListUpdateCallback, ConnectionProvider, MenuCallback, DrmSessionProvider, Observer, Creator, Availability, RecyclerCallback {
    /**
     * The wrapped object. Its runtime type is set by the constructor, and methods cast it without
     * checking, so it must match the role in use. It stays null for kinds that the int
     * constructor's switch does not list.
     */
    public Object value;
    /**
     * Only the constructors, toString, onMenuClosed and onMenuItemSelected branch on this field;
     * the other methods rely solely on the type of value.
     */
    public int kind;

    /**
     * Kinds listed below get a fresh default object: 2 a Bundle, 12 a HashMap, 17 a SparseArray,
     * 25 a nested holder, 26 a node provider, 27 a HashSet. Any other kind leaves value null.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 2:
                this.value = new Bundle();
                break;
            case 12:
                this.value = new HashMap<>();
                break;
            case 17:
                this.value = new SparseArray<>();
                break;
            case 25:
                // The inner holder of kind 1 gets no value from the switch, so it starts null. Its
                // first addValue call replaces that with a CompactMap, and addHeader depends on
                // this nesting.
                this.value = new TypedHolder(1);
                break;
            case 26:
                // API 26 (O) and above use NodeProviderApi26, older releases NodeProviderBase;
                // both receive this holder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.value = new NodeProviderApi26(this);
                } else {
                    this.value = new NodeProviderBase(this);
                }
                break;
            case 27:
                this.value = new HashSet<>();
                break;
        }
    }

    /**
     * Stores value exactly as given, with no checks, for roles whose object is built by the
     * caller.
     */
    public TypedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public TypedHolder(View view, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 24:
                // Kind 24 wraps the view in an InsetsController on API 30 (R) and above; on older
                // releases it stores a LottieCache built from the view instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    InsetsController controller = new InsetsController(view);
                    controller.view = view;
                    value = controller;
                } else {
                    value = new LottieCache(view);
                }
                break;
            default:

        // Every kind other than 24 shows the view in a dialog built on App.instance.activity. The
        // cast on the next line requires the view to also implement
        // DialogInterface.OnDismissListener, or a ClassCastException is thrown.
        Dialog dialog = new DialogBuilder(App.instance.activity, 0).setView(view).create();
        dialog.setOnDismissListener((DialogInterface.OnDismissListener) view);
        value = dialog;
        }
    }

    /**
     * Kind 8 holds the OpenHelper that open() validates names against and takes its database from.
     */
    public TypedHolder(OpenHelper openHelper) {
        this.kind = 8;
        NullChecks.checkParameter(openHelper, "openHelper");
        this.value = openHelper;
    }

    /**
     * Kind 15 wraps the bytes in the single DrmSession that getDrmSession returns.
     * Objects.requireNonNull throws NullPointerException for null bytes.
     */
    public TypedHolder(byte[] bytes) {
        this.kind = 15;
        this.value = new DrmSession(Objects.requireNonNull(bytes));
    }

    /**
     * Kind 18 keeps the array itself, not a copy, for create(Class, ModelExtras) to search.
     */
    public TypedHolder(ModelInitializer[] initializers) {
        this.kind = 18;
        NullChecks.checkParameter(initializers, "initializers");
        this.value = initializers;
    }

    /**
     * Builds a kind 25 header set. User-Agent and CSeq are always added, and Session only when it
     * is non-null. For example, sequence 3 adds CSeq with the value "3".
     */
    public TypedHolder(String userAgent, String session, int sequence) {
        this(25);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(sequence));
        if (session != null) {
            addHeader("Session", session);
        }
    }

    /**
     * Kind 28 stores a read-only view of the list. Later changes to arrayList still show through
     * it, but writes through value throw UnsupportedOperationException.
     */
    public TypedHolder(ArrayList arrayList) {
        this.kind = 28;
        this.value = Collections.unmodifiableList(arrayList);
    }

    public TypedHolder(Object obj, Object extra, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Each element must be a String of the form "Name: value". The split happens at the first
     * colon plus at most one following space, with limit 2, so later colons stay in the value:
     * "Range: npt=0:00-" gives "Range" and "npt=0:00-". Lines with no colon give one part and are
     * skipped.
     */
    public void addHeaders(List list) {
        for (int i = 0; i < list.size(); i++) {
            String line = (String) list.get(i);
            String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
                addHeader(split[0], split[1]);
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 12 prints its HashMap contents; other kinds fall back to Object's
        // class-and-hash form.
        switch (kind) {
            case 12:
                return ((HashMap) value).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Appends item under key, creating the CompactMap and a ListBuilder with expected size 4 on
     * demand. A repeated key adds to the same builder, duplicates included. EntryChecks runs on
     * key and item before anything is stored.
     */
    public void addValue(String key, String item) {
        EntryChecks.checkEntryNotNull(key, item);
        CompactMap map = (CompactMap) this.value;
        if (map == null) {
            map = CompactMap.create();
            this.value = map;
        }
        CollectionBuilder values = (CollectionBuilder) map.get(key);
        if (values == null) {
            EntryChecks.checkNonnegative(4, "expectedSize");
            values = new ListBuilder(4);
            // Re-reads value instead of reusing map. At this point both refer to the same
            // CompactMap, because any new map was already stored in value above.
            CompactMap currentMap = (CompactMap) this.value;
            if (currentMap == null) {
                currentMap = CompactMap.create();
                this.value = currentMap;
            }
            currentMap.put(key, values);
        }
        values.add(item);
    }

    /**
     * Names are trimmed and passed through HeaderNames.normalize, so spellings that normalize
     * alike share one list; values are only trimmed. This works only on a kind 25 holder, whose
     * value is the inner TypedHolder.
     */
    public void addHeader(String name, String headerValue) {
        ((TypedHolder) this.value).addValue(HeaderNames.normalize(name.trim()), headerValue.trim());
    }

    /**
     * Scans every initializer and keeps the result of the last one whose modelClass equals cls, so
     * every match is invoked and the last one wins. No match, or a last match that returns null,
     * ends in IllegalArgumentException.
     */
    @Override
    public ViewModel create(Class cls, ModelExtras extras) {
        ModelInitializer[] initializers = (ModelInitializer[]) value;
        ViewModel viewModel = null;
        for (ModelInitializer initializer : initializers) {
            if (initializer.modelClass.equals(cls)) {
                viewModel = initializer.initializer.apply(extras);
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
        }
        return viewModel;
    }

    @Override
    public int getChildCount() {
        return ((LayoutHelper) this.value).getPaddingTop();
    }

    @Override
    public View getChildAt(int i) {
        return ((LayoutHelper) this.value).getChildAt(i);
    }

    /**
     * The start edge is the decorated top minus the item's top margin, so margins count as part of
     * the item. The view must carry ItemLayoutParams.
     */
    @Override
    public int getDecoratedStart(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return ((LayoutHelper) this.value).getDecoratedTop(view) - layoutParams.topMargin;
    }

    /**
     * Mirrors getDecoratedStart by adding bottomMargin to the decorated bottom.
     */
    @Override
    public int getDecoratedBottom(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return ((LayoutHelper) this.value).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    /**
     * Height minus bottom padding; for example, height 1080 with padding 40 gives 1040.
     */
    @Override
    public int getFreeSpace() {
        LayoutHelper layoutHelper = (LayoutHelper) this.value;
        return layoutHelper.height - layoutHelper.getPaddingBottom();
    }

    /**
     * Observer callback for a DialogFragment: once a non-null value arrives, the fragment's view
     * becomes its dialog's content.
     */
    @Override
    public void onChanged(Object obj) {
        DialogFragment dialogFragment = (DialogFragment) this.value;
        // A view can have only one parent, so a fragment view already in a container cannot also
        // become the content here. Nothing happens when obj is null or showsDialog is false.
        if (obj != null && dialogFragment.showsDialog) {
            View view = dialogFragment.requireView();
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            // If the dialog has not been created yet, no content view is set.
            if (dialogFragment.dialog != null) {
                if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                }
                dialogFragment.dialog.setContentView(view);
            }
        }
    }

    /**
     * Converts the map of permission to granted flag into the arrays of the classic permission
     * callback. Names and results line up because keySet and values of the same map iterate in the
     * same order. True maps to PERMISSION_GRANTED and false to PERMISSION_DENIED.
     */
    @Override
    public void onActivityResult(Object obj) {
        Map map = (Map) obj;
        FragmentManager fragmentManager = (FragmentManager) this.value;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList(map.values());
        int[] grantResults = new int[grants.size()];
        for (int i = 0; i < grants.size(); i++) {
            grantResults[i] = ((Boolean) grants.get(i)).booleanValue()
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Takes the oldest pending launch record. pollFirst removes it even when its fragment can
        // no longer be found, so each delivered result consumes one record.
        FragmentManager.LaunchedFragmentInfo launchInfo = fragmentManager.launchedFragments.pollFirst();
        if (launchInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = launchInfo.who;
        // The fragment is looked up by its who id; an unknown id is only logged.
        Fragment fragment = fragmentManager.fragmentStore.findFragmentByWho(who);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(launchInfo.requestCode, permissions, grantResults);
            return;
        }
        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
    }

    /**
     * These four callbacks pass start and count straight through to the observable of the
     * wrapped adapter.
     */
    @Override
    public void onInserted(int start, int count) {
        ((ObjectAdapter) this.value).observable.notifyItemRangeInserted(start, count);
    }

    @Override
    public void onRemoved(int start, int count) {
        ((ObjectAdapter) this.value).observable.notifyItemRangeRemoved(start, count);
    }

    @Override
    public void onMoved(int from, int to) {
        ((ObjectAdapter) this.value).observable.notifyItemMoved(from, to);
    }

    @Override
    public void onChanged(int start, Object payload, int count) {
        ((ObjectAdapter) this.value).observable.notifyItemRangeChanged(start, payload, count);
    }

    /**
     * Checks fileName against the helper's configured name before opening. A null database name
     * means in-memory, and then only ":memory:" is accepted. Otherwise an exact match passes;
     * failing that, both names are compared after Strings.normalize. On success the connection
     * wraps openHelper.getDatabase().
     */
    @Override
    public Connection open(String fileName) {
        NullChecks.checkParameter(fileName, "fileName");

        OpenHelper openHelper = (OpenHelper) value;
        String databaseName = openHelper.getDatabaseName();
        if (databaseName == null) {
            if (!fileName.equals(":memory:")) {
                throw new IllegalArgumentException(
                        Concat.of(
                                "This driver is configured to open an in-memory database but a file-based " +
                                        "named '", fileName,
                                "' was requested."
                        ).toString()
                );
            }
        } else if (!databaseName.equals(fileName)) {
            // Second chance for names that differ as given but match once normalized.
            String baseName = Strings.normalize(databaseName);
            if (!baseName.equals(Strings.normalize(fileName))) {
                throw new IllegalArgumentException(
                        "This driver is configured to open a database named '" + openHelper.getDatabaseName() + "' but '" + fileName +
                                "' was requested."
                );
            }
        }
        return new HelperConnection(openHelper.getDatabase());
    }

    /**
     * Kind 13 forwards to the WindowDelegate, and every other kind treats value as a
     * MenuPresenter. For the presenter, a closed submenu first closes its root menu with false,
     * then the presenter's callback, if set, receives the original arguments.
     */
    @Override
    public void onMenuClosed(MenuModel menu, boolean closeAll) {

        switch (kind){
            case 13:
                ((WindowDelegate) value).handleMenuClosed(menu);
                break;

            default:

            if (menu instanceof SubMenuModel) {
                ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
            }
            MenuCallback callback = ((MenuPresenter) value).callback;
            if (callback != null) {
                callback.onMenuClosed(menu, closeAll);
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu) {

        switch (kind){

            // Kind 13 passes the menu to the window callback's onMenuOpened and returns true
            // whether or not a callback is set.
            case 13:
                Window.Callback callback = ((WindowDelegate) value).window.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menu);
                }
                return true;

            default:

            // The presenter's own menu returns false. Any other menu is cast to SubMenuModel;
            // after that, the result is the callback's answer, or false when there is no callback.
            MenuPresenter presenter = (MenuPresenter) value;
            if (menu == presenter.menu) {
                return false;
            }
            ((SubMenuModel) menu).item.getClass();
            MenuCallback menuCallback = presenter.callback;
            return menuCallback != null && menuCallback.onMenuItemSelected(menu);
        }
    }

    /**
     * Sessions are not built from a config here; only the stored kind 15 session is offered.
     */
    @Override
    public DrmSession createDrmSession(DrmConfig config) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the stored session whatever uuid and request are passed.
     */
    @Override
    public DrmSession getDrmSession(UUID uuid, DrmRequest request) {
        return (DrmSession) value;
    }

    public boolean onCommand(int id, int action, Bundle bundle) {
        return false;
    }

    /**
     * Builds an Assembly from a Components value, casting each field to the type the constructor
     * needs: four sources, then two parts, then the session.
     */
    @Override
    public Object create() {
        Components components = (Components) value;
        return new Assembly(
                (Source) components.firstSource,
                (Source) components.secondSource,
                (Source) components.thirdSource,
                (Source) components.fourthSource,
                (Part) components.firstPart,
                (Part) components.secondPart,
                (IndexedHolder) components.session);
    }

    public NodeInfo getSpanSize(int position) {
        return null;
    }

    public NodeInfo getSpanIndex(int position) {
        return null;
    }

    /**
     * Chooses a format from contentType or the URL path, then parses with Compositions. When
     * cacheKey is set, the stream is first written to a temp cache file and parsed from that file.
     * ZIP is chosen for zip content types or a path ending in .lottie, GZIP for gzip types or
     * .tgs, and JSON otherwise. The path is the part before the first '?', so "a.tgs?v=2" counts
     * as .tgs.
     */
    public ParseResult parseAnimation(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {

        LottieCache cacheManager = (LottieCache) value;

        // Default content type
        if (contentType == null) {
            // A missing type defaults to JSON, but the URL suffix checks below can still pick ZIP
            // or GZIP.
            contentType = "application/json";
        }

        // Initialize variables for parsing
        CacheFormat format;
        ParseResult animation;

        // The zip test runs first. For example, an application/json type with a .lottie URL still
        // parses as ZIP.
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            Logger.debug();
            format = CacheFormat.ZIP;

            if (cacheKey != null) {
                // With caching, parsing reads back the temp file and passes url as the second
                // argument; without it, the incoming stream is parsed directly with null there.
                File zipFile = cacheManager.writeTempFile(url, inputStream, format);
                InputStream fileStream = new FileInputStream(zipFile);
                animation = Compositions.fromZip(context, new ZipInputStream(fileStream), url);
            } else {
                // Parse ZIP file directly
                animation = Compositions.fromZip(context, new ZipInputStream(inputStream), null);
            }
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            Logger.debug();
            format = CacheFormat.GZIP;

            if (cacheKey != null) {
                File gzFile = cacheManager.writeTempFile(url, inputStream, format);
                InputStream fileStream = new FileInputStream(gzFile);
                animation = Compositions.fromJson(new GZIPInputStream(fileStream), url);
            } else {
                // Parse Gzip file directly
                animation = Compositions.fromJson(new GZIPInputStream(inputStream), null);
            }
        } else {
            Logger.debug();
            format = CacheFormat.JSON;

            if (cacheKey != null) {
                File jsonFile = cacheManager.writeTempFile(url, inputStream, format);
                InputStream fileStream = new FileInputStream(jsonFile.getAbsolutePath());
                animation = Compositions.fromJson(fileStream, url);
            } else {
                // Parse JSON file directly
                animation = Compositions.fromJson(inputStream, null);
            }
        }

        // Rename and handle cache file based on parsing result
        if (cacheKey != null && animation.value != null) {
            // Rename the cache file
            String originalFileName = LottieCache.cacheFileName(url, format, true);
            // Rebuilds the temp path from url and format, the same inputs given to writeTempFile,
            // then strips ".temp" to get the final name. This runs only when parsing produced a
            // value, so a failed parse keeps the temp name.
            File tempFile = new File(cacheManager.getCacheDirectory(), originalFileName);
            String newFileName = tempFile.getAbsolutePath().replace(".temp", "");
            File newFile = new File(newFileName);
            boolean renameSuccess = tempFile.renameTo(newFile);

            // Logging
            Logger.debug();
            // A failed rename is only logged; the parsed animation is returned either way.
            if (!renameSuccess) {
                Logger.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + newFile.getAbsolutePath() + ".");
            }
        }

        return animation;
    }

    /**
     * A key listed in MediaMetadataCompat.METADATA_KEYS_TYPE must map to type 1 here, or this throws.
     * Keys not in the table are accepted.
     */
    public void putString(String key, String text) {
        LookupMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.get(key)).intValue() != 1) {
            throw new IllegalArgumentException(Concat.of("The ", key, " key cannot be used to put a String"));
        }
        ((Bundle) this.value).putCharSequence(key, text);
    }

    /**
     * Same rule as putString, except that listed keys must have type 2; the bitmap is stored as a
     * Parcelable.
     */
    public void putBitmap(String key, Bitmap bitmap) {
        LookupMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.get(key)).intValue() != 2) {
            throw new IllegalArgumentException(Concat.of("The ", key, " key cannot be used to put a Bitmap"));
        }
        ((Bundle) this.value).putParcelable(key, bitmap);
    }

    /**
     * Uses the kind 12 HashMap: a null obj removes key, so this method never stores a null value.
     */
    public void putOrRemove(Object obj, String key) {
        HashMap hashMap = (HashMap) value;
        if (obj == null) {
            hashMap.remove(key);
        } else {
            hashMap.put(key, obj);
        }
    }

    /**
     * Freezes the CompactMap built by addValue into a ListMultimap. A null or empty map returns
     * the shared EmptyListMultimap.INSTANCE. total sums all list sizes, so keys holding 2 and 3
     * values give 5.
     */
    public ListMultimap buildMap() {
        CompactMap map = (CompactMap) value;
        if (map == null) {
            return EmptyListMultimap.INSTANCE;
        }
        Set entrySet = map.entrySet();
        if (entrySet.isEmpty()) {
            return EmptyListMultimap.INSTANCE;
        }
        MapBuilder builder = new MapBuilder(map.size());
        int total = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
            Object key = entry.getKey();
            ListBuilder listBuilder = (ListBuilder) entry.getValue();
            FixedListImpl list = listBuilder.build();
            builder.put(key, list);
            total += list.size;
        }
        return new ListMultimap(builder.build(true), total);
    }

}
