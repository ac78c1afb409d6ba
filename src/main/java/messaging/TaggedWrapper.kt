/*
 * Keeps one value per instance and routes each call to it, so the constructors decide what a call
 * can do: each one picks a kind and builds the matching value, such as a pointer-state tree, a
 * depth-sorted node set, animation springs, a curve segment table, a notification bundle or a
 * preferences store. The methods cast value to the type they expect, so calling a member on an
 * instance built for another kind fails with a ClassCastException. Several methods are plain
 * forwards to the held object, while others hold the logic themselves. That logic covers pointer
 * change merging, strict JSON body reading, notification bundle lookups that fall back to the
 * older key prefix, and profile install result logging. The companion object holds a shared
 * volatile instance slot and two static helpers for notification keys.
 */
package messaging

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import androidx.profileinstaller.ProfileInstallReceiver
import anim.AnimVector
import anim.CurveSegment
import anim.FloatSpec
import anim.FloatSpring
import anim.VectorSpec
import bounds.BoundsErrors
import bytes.ByteSource
import checks.Requirements
import clock.WallClock
import collection.LongKeyedArray
import collection.LongList
import com.google.firebase.messaging.z_2
import converter.BodyConverter
import coords.PositionMapper
import decay.DecayDefaults
import decay.SplineDecay
import errors.CompositionErrors
import events.EventRecord
import flow.ValueCollector
import flow.ValueFlow
import flowimpl.CheckedCollector
import futures.BaseFuture
import futures.Failure
import geometry.VelocityPacking
import http.BomReader
import http.ContentType
import http.HttpBody
import inject.InstanceHolder
import inject.ValueProvider
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.MissingFormatArgumentException
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReadWriteLock
import json.JsonTokenReader
import jsonmap.JsonAdapter
import jsonmap.JsonFormatException
import jsonmap.JsonMapper
import kotlin.coroutines.coroutineContext
import layout.NodeOrder
import layout.SortedNodeSet
import layout.TreeNode
import loader.ListenerDispatch
import loader.LoadManager
import managed.ManagedValues
import managed.ManagedValuesStore
import org.json.JSONArray
import org.json.JSONException
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerState
import profile.InstallCallback
import runtime.MutableValue
import runtime.StateFactory
import runtime.ValueState
import state.FixedState
import state.LoadCallback
import store.ValueStore
import tasks.SettableTask
import transport.ContextFactory
import unit.ScreenDensity
import unit.VelocityMath
import uptime.UptimeClock
import velocity.VelocityPair

/**
 * Holds a single [value] whose meaning depends on [kind]; each member only
 * serves the kinds that store a matching value.
 */
class TaggedWrapper(
    @JvmField val kind: Int,
    @JvmField var value: Any?
) : ValueProvider,
        BodyConverter,
        ValueStore,
        ValueFlow,
        ManagedValues,
        VectorSpec,
        InstallCallback {
    /**
     * Pairs each incoming pointer record with the state saved for the same id on the previous
     * call. The saved states live in the LongKeyedArray that the kind 5 constructor creates. When
     * no state is saved, the record's own uptime and position serve as the previous values and the
     * previous down flag is false. For example, pointer 3 pressed at uptime 100 first yields
     * previous (100, its position, false). A later release at 116 yields previous uptime 100 and
     * down true, and then the entry for pointer 3 is dropped.
     */
    fun mergeRecords(
        partitions: EventRecord,
        serverCache: PositionMapper
    ): EventRecord {
        val updateTree: LongKeyedArray = (this.value as LongKeyedArray)
        val updateRecords: List<PointerEventData> =
            (partitions.entries as List<PointerEventData>)
        val resultTree: LongKeyedArray = LongKeyedArray(updateRecords.size)
        for (updateRecord: PointerEventData in updateRecords) {
            val priority: Long
            val priorityOverwritten: Boolean
            val priorityTime: Long
            // The saved state keeps an on-screen position, so it goes through
            // serverCache.screenToLocal instead of being copied straight into the change.
            val serverData: PointerState? = updateTree.get(updateRecord.id) as PointerState?
            if (serverData == null) {
                priority = updateRecord.uptime
                priorityTime = updateRecord.position
                priorityOverwritten = false
            } else {
                priority = serverData.uptime
                priorityOverwritten = serverData.down
                priorityTime = serverCache.screenToLocal(serverData.positionOnScreen)
            }
            resultTree.put(
                    updateRecord.id,
                    PointerChange(
                            updateRecord.id,
                            updateRecord.uptime,
                            updateRecord.position,
                            updateRecord.down,
                            updateRecord.pressure,
                            priority,
                            priorityTime,
                            priorityOverwritten,
                            updateRecord.type,
                            updateRecord.activeHover,
                            updateRecord.historical,
                            updateRecord.scrollDelta,
                            updateRecord.originalPosition,
                            updateRecord.classification
                    )
            )
            // The tree is updated only after the change is built, so each change carries the state
            // from the previous call and not from this one. Released pointers are removed, so
            // their next down is treated as new.
            if (updateRecord.down) {
                updateTree.put(
                        updateRecord.id, PointerState(updateRecord.uptime, updateRecord.positionOnScreen, updateRecord.down)
                )
            } else {
                updateTree.remove(updateRecord.id)
            }
        }
        return EventRecord(resultTree, 6, partitions)
    }

    /**
     * Calls Requirements.fail before touching the set when the node is not attached. Otherwise it
     * returns the set's own remove result.
     */
    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            Requirements.fail("DepthSortedSet.remove called on an unattached node")
        }
        return ((this.value as SortedNodeSet).remove(node))
    }

    /**
     * The Failure is stored only if the compare-and-set from null succeeds, and only then does
     * complete run. A task that already holds a result keeps it, and this call does nothing.
     */
    fun setFailure(e: Exception) {
        val taskImpl: SettableTask = (this.value as SettableTask)
        if (BaseFuture.helper.casValue(
                        taskImpl,
                        null,
                        Failure(e)
                )
        ) {
            BaseFuture.complete(taskImpl)
        }
    }

    /**
     * This spec never reports itself as infinite, whatever value it holds.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Forwards the three vectors in the same order to the held object. The durationNanos,
     * endVelocity, valueFromNanos and velocityFromNanos overrides all rely on the value set by the
     * kind 26 constructor.
     */
    override fun durationNanos(now: AnimVector, `before-transition`: AnimVector, until: AnimVector): Long {
        return (this.value as z_2).b(
                now,
                `before-transition`,
                until
        )
    }

    override fun endVelocity(now: AnimVector, until: AnimVector, `after-transition`: AnimVector): AnimVector {
        return (this.value as z_2).c(
                now,
                until,
                `after-transition`
        )
    }

    /**
     * Wraps key in a new suspend lambda and hands it to the inner store, so the result is whatever
     * that store's updateData returns.
     */
    override suspend fun updateData(key: suspend (Any?) -> Any?): Any? {
        return (this.value as ValueStore).updateData { current ->
            key(current)
        }
    }

    override fun valueFromNanos(
        nowSeconds: Long,
        `before-transition`: AnimVector,
        until: AnimVector,
        `after-transition`: AnimVector
    ): AnimVector {
        return (this.value as z_2).e(
                nowSeconds,
                `before-transition`,
                until,
                `after-transition`
        )
    }

    override fun velocityFromNanos(
        nowSeconds: Long,
        `before-transition`: AnimVector,
        until: AnimVector,
        `after-transition`: AnimVector
    ): AnimVector {
        return (this.value as z_2).f(
                nowSeconds,
                `before-transition`,
                until,
                `after-transition`
        )
    }

    /**
     * Kind 4 wraps the inner converter's result in an Optional, so a null result becomes an empty
     * Optional. Every other kind reads the body as one strict JSON document.
     */
    override fun convert(body: Any?): Any? {
        when (this.kind) {
            4 -> {
                return Optional.ofNullable((this.value as BodyConverter).convert(body as HttpBody))
            }

            else -> {
                val content: HttpBody = (body as HttpBody)
                // The reader is cached on the body, so later calls reuse it. When none exists, the
                // charset comes from the content type, and UTF-8 is used both when there is no
                // content type and when it names no charset.
                var bytes: BomReader? = content.reader
                if (bytes == null) {
                    val source: ByteSource = content.source()
                    val contentType: ContentType? = content.contentType()
                    val charset: Charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    bytes = BomReader(source, charset)
                    content.reader =
                            bytes
                }
                val reader: JsonTokenReader = JsonTokenReader(bytes)
                // Strict parsing rejects the lenient forms the reader would otherwise accept.
                reader.lenient = false
                try {
                    // After one value is read, any leftover content fails the call. For example,
                    // `{"a":1} x` throws JsonFormatException instead of returning the map.
                    val result: Any? = (this.value as JsonAdapter).read(reader)
                    // 10 marks the end of the document
                    if (reader.peek() != 10) {
                        throw JsonFormatException("JSON document was not fully consumed.")
                    } else {
                        return result
                    }
                } finally {
                    // The body is closed in finally, so it is released after a successful read, a
                    // parse error or the trailing content check.
                    content.close()
                }
            }
        }
    }

    /**
     * Builds a new ContextFactory on every call from the Context inside the InstanceHolder, with
     * fresh clock objects each time.
     */
    override fun get(): Any? {
        return ((this.value as InstanceHolder).instance as Context).let {
            ContextFactory(
                    it,
                    WallClock(
                        12
                    ),
                    UptimeClock(
                        11
                    ),
                    1
            )
        }
    }

    /**
     * Binds the downstream collector to the caller's coroutine context before running the stored
     * block from the kind 13 constructor.
     */
    override suspend fun collect(collector: ValueCollector) {
        val safeCollector: CheckedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (this.value as suspend (CheckedCollector) -> Unit).invoke(safeCollector)
        } finally {
            // Runs in finally, so the checked collector is released even when the block throws or
            // is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    override fun getDelegate(): ValueFlow {
        return (this.value as ValueStore).getDelegate()
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns the result type into a diagnostic name. Types outside 1 through 11 that have no entry,
     * such as 9, are logged with an empty message.
     */
    override fun reportResult(type: Int, ex: Any?) {
        val diagnosticCode: String =
                when (type) {
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    7 -> "RESULT_IO_EXCEPTION"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    4 -> "RESULT_NOT_WRITABLE"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    1 -> "RESULT_INSTALL_SUCCESS"
                    else -> ""
                }
        // Only types 6, 7 and 8 are logged as errors, with ex cast to Throwable (null is allowed).
        // All others go to debug. In every case the type is then passed to the receiver's
        // setResultCode.
        if (type == (6) || type == (7) || type == (8)) {
            Log.e("ProfileInstaller", diagnosticCode, ex as Throwable?)
        } else {
            Log.d("ProfileInstaller", diagnosticCode)
        }
        (this.value as ProfileInstallReceiver).setResultCode(type)
    }

    /**
     * Has the same attachment precondition as removeNode, checked before the node is added.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            Requirements.fail("DepthSortedSet.add called on an unattached node")
        }
        (this.value as SortedNodeSet).add(node)
    }

    /**
     * The Long packs an x and a y component, and both must be strictly positive. For example,
     * (1000, 0) fails because y is 0. Each component then goes through its own axis tracker, and
     * the two results are packed back into one Long.
     */
    fun clampVelocity(velocity: Long): Long {
        val tracker: VelocityPair = (this.value as VelocityPair)
        if (!(VelocityMath.getX(
                        velocity
                ) > 0.0f && VelocityMath.getY(
                        velocity
                ) > 0.0f)) {
            Requirements.fail("maximumVelocity should be a positive value. You specified=" + VelocityMath.format(
                            velocity
                    ))
        }
        return VelocityPacking.pack(
                tracker.xTracker.calculate(
                        VelocityMath.getX(
                                velocity
                        )
                ),
                tracker.yTracker.calculate(
                        VelocityMath.getY(
                                velocity
                        )
                )
        )
    }

    /**
     * Kind 23 returns the spring for component i. Kind 24 returns its single spring for any i.
     * Every other kind returns the whole value and ignores i.
     */
    fun getItem(i: Int): FloatSpec {
        when (this.kind) {
            23 -> {
                return (this.value as Array<FloatSpring>)[i]
            }

            24 -> {
                return (this.value as FloatSpring)
            }

            else -> {
                return (this.value as FloatSpec)
            }
        }
    }

    /**
     * Counts as true when the stored string is "1" or parses as "true" ignoring case. A missing
     * key gives null, which parseBoolean treats as false.
     */
    fun getBoolean(key: String): Boolean {
        val namespacedKey: String? = getBundleString(
                key
        )
        return "1" == namespacedKey || java.lang.Boolean.parseBoolean(
                namespacedKey
        )
    }

    /**
     * Returns a fixed true state at once when the load state is already 1, without taking the
     * lock. Otherwise it returns a mutable state that starts false. A LoadCallback built from that
     * state and this instance is either dispatched or queued.
     */
    fun requestAsync(): ValueState {
        val locale: LoadManager = LoadManager.get()
        if (locale.getLoadState() == 1) {
            return FixedState(
                    true
            )
        }
        val resultFuture: MutableValue = StateFactory.mutableValue(
                false
        )
        val `object`: LoadCallback = LoadCallback(
                resultFuture,
                this
        )
        (locale.lock as ReadWriteLock).writeLock().lock()
        // The state is read again under the write lock, because it may have changed since the
        // first check. If it is now 1 or 2, a dispatch for this callback alone is posted to the
        // main handler. Otherwise the callback is queued, and the check and the queueing both
        // happen under one lock.
        try {
            if (locale.loadState == 1 || locale.loadState == 2) {
                locale.mainHandler.post(
                        ListenerDispatch(
                                Arrays.asList(
                                    `object`
                                ),
                                locale.loadState,
                                null
                        )
                )
            } else {
                locale.callbacks.add(`object`)
            }
        } finally {
            (locale.lock as ReadWriteLock).writeLock().unlock()
        }
        return (resultFuture)
    }

    /**
     * Returns null for a missing or empty value. For example, "42" gives 42, while "4x" logs a
     * warning and gives null.
     */
    fun getInt(key: String): Int? {
        val namespacedKey: String? = getBundleString(
                key
        )
        if (!TextUtils.isEmpty(
                        namespacedKey
                )
        ) {
            return try {
                Integer.parseInt(namespacedKey)
            } catch (exception: NumberFormatException) {
                Log.w(
                        "NotificationParams", "Couldn't parse value of " + stripGcmPrefix(
                                key
                        ) + "(" + namespacedKey + ") into an int"
                )
                null
            }
        }
        return null
    }

    override fun toString(): String {
        when (this.kind) {
            17 -> return (value as SortedNodeSet).toString()
            else -> return super.toString()
        }
    }

    /**
     * Returns null for a missing or empty value, and also when the text is not a JSON array.
     * Malformed text is logged with the shortened key before null is returned.
     */
    fun getJsonArray(key: String): JSONArray? {
        val namespacedKey: String? = getBundleString(
                key
        )
        if (!TextUtils.isEmpty(
                        namespacedKey
                )
        ) {
            return try {
                JSONArray(
                        namespacedKey
                )
            } catch (exception: JSONException) {
                Log.w(
                        "NotificationParams", "Malformed JSON for key " + stripGcmPrefix(
                                key
                        ) + ": " + namespacedKey + ", falling back to default"
                )
                null
            }
        }
        return null
    }

    /**
     * Tries three steps in order. The first is the literal value under key. The second is a string
     * resource named by key + "_loc_key". The third formats that resource with arguments from key
     * + "_loc_args". Example: with no plain title but "gcm.n.title_loc_key" naming a resource and
     * args ["5"], the resource is formatted with "5".
     */
    fun getLocalizedString(
        resources: Resources,
        packageName: String,
        key: String
    ): String? {
        val value: String? = getBundleString(
                key
        )
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey: String? =
                getBundleString(
                        "" + key + "_loc_key"
                )
        if (TextUtils.isEmpty(
                        locKey
                )
        ) {
            return null
        }
        val id: Int = resources.getIdentifier(
                locKey, "string", packageName
        )
        // getIdentifier returns 0 when no resource has that name, so a missing resource yields
        // null rather than throwing later in getString.
        if (id == 0) {
            Log.w(
                    "NotificationParams",
                    "" + stripGcmPrefix(
                            "" + key + "_loc_key"
                    ) + " resource not found: " + key + " Default value will be used."
            )
            return null
        }
        val localizationArgsJson: JSONArray? = getJsonArray(
                "" + key + "_loc_args"
        )
        val localizationArgs: Array<String>? = localizationArgsJson?.let { jsonArray ->
                    Array(jsonArray.length()) { i ->
                            jsonArray.optString(i) }
                }
        // Without an args array the resource is returned unformatted. A resource that needs more
        // arguments than were supplied logs a warning and yields null.
        if (localizationArgs == null) {
            return resources.getString(id)
        }
        return try {
            resources.getString(id, *localizationArgs)
        } catch (exception: MissingFormatArgumentException) {
            Log.w("NotificationParams",
                    "Missing format argument for " + stripGcmPrefix(
                                key
                        ) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", exception
            )
            null
        }
    }

    /**
     * When the exact key is absent and starts with "gcm.n.", the same key with the
     * "gcm.notification." prefix is tried. For example, "gcm.n.title" falls back to
     * "gcm.notification.title". If neither is present, the original key is looked up and getString
     * returns null.
     */
    fun getBundleString(key: String): String? {
        var key: String = key
        val bundle: Bundle = (this.value as Bundle)
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val oldKey: String = if (!key.startsWith("gcm.n.")) key else key.replace(
                            "gcm.n.", "gcm.notification."
                    )
            if (bundle.containsKey(oldKey)) {
                key = oldKey
            }
        }
        return bundle.getString(key)
    }

    /**
     * notifyViewVisibilityChanged exists only from API level 27, so on older devices the call is
     * skipped and nothing is reported.
     */
    fun notifyVisibility(
        view: View,
        virtualId: Int,
        visible: Boolean
    ) {
        if (Build.VERSION.SDK_INT >= (27)) {
            (this.value as AutofillManager).notifyViewVisibilityChanged(
                    view, virtualId, visible
            )
        }
    }

    /**
     * Returns a copy that keeps only "from" and keys starting with "google.c.a.". Keys are
     * iterated on the original while being removed from the copy, so the loop never changes the
     * set it walks, and the held bundle stays as it was.
     */
    fun filterBundle(): Bundle {
        val original: Bundle = (this.value as Bundle)
        val copy: Bundle = Bundle(
                original
        )
        val keys: MutableSet<String> = original.keySet()
        for (key: String in keys) {
            if (!key.startsWith("google.c.a.") && (key != "from")) {
                copy.remove(key)
            }
        }
        return (copy)
    }

    /**
     * Kind 21 holds a spline decay built with the default settings for the given density.
     */
    constructor(density: ScreenDensity) : this(21, SplineDecay(DecayDefaults.DEFAULT, density))

    /**
     * Kind 8 stores only the adapter, which the JSON branch of convert uses to read bodies.
     */
    constructor(mapper: JsonMapper, adapter: JsonAdapter) : this(8, adapter)

    /**
     * Builds the default value for the given kind. Kind 3 leaves value null, and every kind not
     * listed gets an empty HashSet.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            3 -> {
            }

            5 -> value = LongKeyedArray()
            12 -> value = VelocityPair()
            17 -> value = SortedNodeSet(NodeOrder.COMPARATOR)
            // Access order is on, so iterating the map visits entries from least to most recently
            // used.
            18 -> value = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            20 -> {
                val store: ManagedValuesStore = ManagedValuesStore()
                value = store
                // A closed store is stored without being entered. Entering twice goes to
                // CompositionErrors.fail, and entered is set only after enter returns.
                if (!store.closed) {
                    if (store.entered) {
                        CompositionErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    store.entered = true
                }
            }

            else -> value = HashSet<Any?>()
        }
    }

    constructor(flag: Boolean) : this(6, AtomicBoolean(flag))

    /**
     * Builds one row of segments per interval between neighbouring times. For n times, modes needs
     * n - 1 entries and values needs n rows. Example: modes [3, 3, 0] give modes 2, 1 and 3,
     * because the arc mode starts at 1 and mode 0 leaves it alone.
     */
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) : this(22, null) {
        val segmentCount: Int = times.size - 1
        val segments: Array<Array<CurveSegment?>?> = arrayOfNulls<Array<CurveSegment?>>(segmentCount)
        // Mode 3 alternates between modes 1 and 2; unknown modes keep the previous one.
        var lastArcMode: Int = 1
        var mode: Int = 1
        for (i in 0 until segmentCount) {
            when (modes[i]) {
                0 -> mode = 3
                1 -> {
                    lastArcMode = 1
                    mode = lastArcMode
                }

                2 -> {
                    lastArcMode = 2
                    mode = lastArcMode
                }

                3 -> {
                    lastArcMode = if (lastArcMode == 1) 2 else 1
                    mode = lastArcMode
                }

                4 -> mode = 4
                5 -> mode = 5
            }
            val start: FloatArray = values[i]
            val end: FloatArray = values[i + 1]
            val startTime: Float = times[i]
            val endTime: Float = times[i + 1]
            // Each CurveSegment takes one pair of coordinates. For example, start and end rows of
            // size 4 give two segments, built from indices (0, 1) and (2, 3).
            val pairCount: Int = start.size / 2 + start.size % 2
            val row: Array<CurveSegment?> = arrayOfNulls<CurveSegment>(pairCount)
            for (j in 0 until pairCount) {
                val k: Int = j * 2
                row[j] = CurveSegment(mode, startTime, endTime, start[k], start[k + 1], end[k], end[k + 1])
            }
            segments[i] = row
        }
        value = segments
    }

    /**
     * Kind 11 holds the preferences. The marker file lives in the no-backup directory, which
     * backups do not restore. A missing marker next to non-empty preferences means the preferences
     * came back from a restore, so they are cleared with a synchronous commit.
     */
    constructor(context: Context) : this(11, null) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        value = sharedPreferences
        val noBackupFilesDir: File = context.noBackupFilesDir
        val file: File = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // Clearing happens only when this call creates the marker. If createNewFile
                // returns false, the preferences are kept. An IOException is logged only when
                // debug logging is enabled for the tag.
                if (file.createNewFile()) {
                    val empty: Boolean = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (exception: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + exception.message)
                }
            }
        }
    }

    /**
     * Stores a new Bundle copied from the argument, so adding or removing keys in the caller's
     * bundle does not affect the one held here.
     */
    constructor(bundle: Bundle) : this(10, Bundle(bundle))

    /**
     * A null array gives an empty LongList. Otherwise a copy of the values is inserted at the
     * list's current count, which appends them.
     */
    constructor(values: LongArray?) : this(14, null) {
        val list: LongList
        if (values != null) {
            val elements: LongArray = Arrays.copyOf(values, values.size)
            list = LongList(elements.size)
            val index: Int = list.count
            if (index < 0) {
                BoundsErrors.fail("")
            }
            // Inserts the copied values at the current end, growing storage by half when needed.
            if (elements.size != 0) {
                val required: Int = elements.size + index
                val content: LongArray = list.content
                // Storage grows to the larger of the needed size and 1.5 times the current size.
                // For example, capacity 4 with count 0 and six values gives max(6, 6) = 6.
                if (content.size < required) {
                    list.content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                }
                val target: LongArray = list.content
                val count: Int = list.count
                if (index != count) {
                    target.copyInto(target, elements.size + index, index, count)
                }
                elements.copyInto(target, index, 0, elements.size)
                list.count += elements.size
            }
        } else {
            list = LongList()
        }
        value = list
    }

    /**
     * Kind 13 stores the block that collect runs with the checked collector.
     */
    constructor(block: suspend (CheckedCollector) -> Unit) : this(13, block)

    /**
     * Builds an inner wrapper and hands it to z_2, then stores the result. With a threshold, the
     * inner wrapper is kind 23 with one spring per component. Without one, it is kind 24 with a
     * single spring.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) : this(26, null) {
        val springs: TaggedWrapper = if (visibilityThreshold != null) TaggedWrapper(visibilityThreshold, dampingRatio, stiffness) else TaggedWrapper(dampingRatio, stiffness)
        value = z_2(springs)
    }

    /**
     * Each component gets its own spring with the shared damping and stiffness, and that
     * component's threshold from the vector.
     */
    constructor(vector: AnimVector, dampingRatio: Float, stiffness: Float) : this(23, null) {
        val count: Int = vector.size()
        val springs: Array<FloatSpring?> = arrayOfNulls<FloatSpring>(count)
        for (i in 0 until count) {
            springs[i] = FloatSpring(dampingRatio, stiffness, vector.get(i))
        }
        value = springs
    }

    /**
     * The single spring uses a fixed threshold of 0.01f, and getItem returns it for any index.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(24, FloatSpring(dampingRatio, stiffness, 0.01f))

    companion object {
        // Volatile, so a write made on one thread is seen by readers on other threads.
        @Volatile
        @JvmField
        var INSTANCE: TaggedWrapper? = null

        // Drops the six characters of "gcm.n.", so "gcm.n.title" becomes "title". Any other key is
        // returned unchanged.
        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring(
                        6
                ) else key
        }

        // True only when either the "gcm.n.e" key or its "gcm.notification.e" form holds exactly
        // "1". A missing key or any other value gives false.
        @JvmStatic
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            return "1" == (bundle.getString("gcm.n.e")) || "1" == (bundle.getString(
                            "gcm.n.e".replace("gcm.n.", "gcm.notification.")
                    ))
        }
    }
}
