/*
 * Routes callbacks from several unrelated interfaces through one object: a future resolver, a task
 * continuation, in-app message display, confirmation and info-change listeners, and a runnable
 * task. Its two untyped fields are cast to whatever each path needs. The integer kind, fixed at
 * construction, picks the branch inside then, onConfirm and execute, and the other overrides
 * ignore it. Each branch expects first and second to hold specific types, so a wrong pairing of
 * kind and arguments only fails, with a ClassCastException, when the callback fires.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import app.ui.ConfirmListener
import app.ui.DealDialog
import app.ui.InfoChangeListener
import app.ui.UserInfoChangeDialog
import com.norrorio.rensavio.AppGlobals
import events.PayloadError
import app.dream.history.HistoryFragment
import app.rensavio.listeners.ActivityResponseHandler
import app.rensavio.listeners.HistoryRowResponseHandler
import app.ads.PrefsHelper
import storage.EventDatabase
import sync.TaskRunnable
import upload.EventRepository
import android.app.Activity
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.applovin.impl.wv
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.ContentResource
import com.norrorio.rensavio.model.DeleteDreamRecord
import com.norrorio.rensavio.model.DeleteDreamRecordBody
import com.norrorio.rensavio.model.UserInfo
import com.norrorio.rensavio.network.MRequest
import com.norrorio.rensavio.ui.DreamHistoryActivity
import com.norrorio.rensavio.ui.DreamHistoryActivity2
import com.norrorio.rensavio.ui.DreamUserInfoActivity
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Deferred
import java.util.Date

/**
 * Shared callback implementation; [kind] selects which handler body runs
 * for the interfaces that have more than one.
 */
class CallbackDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any
) : CallbackToFutureAdapter.Resolver<Any?>,
    TaskRunnable,
    FirebaseInAppMessagingDisplay,
    Continuation<Any?, Any?>,
    ConfirmListener,
    InfoChangeListener {

    /**
     * Ignores extra and kind. value must be non-null because of the non-null assertion, and it is
     * passed unchanged to deleteAccount before the dialog is dismissed.
     */
    override fun onChanged(value: String?, extra: String?) {
        val activity = first as DreamUserInfoActivity
        val dialog = second as UserInfoChangeDialog
        activity.deleteAccount(value!!)
        dialog.dismiss()
    }

    /**
     * Hands the Deferred in first, the object in second and the completer to CoroutineAdapterKt.a
     * and returns its result. CallbackToFutureAdapter uses a resolver's return value only as a
     * debug label for the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return CoroutineAdapterKt.a(
            first as Deferred<*>,
            second,
            completer
        )
    }

    /**
     * Forwards to the static display helper, with first as the display instance and second as the
     * host Activity.
     */
    override fun displayMessage(
        message: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
            first as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay,
            second as Activity,
            message,
            callbacks
        )
    }

    /**
     * Each kind pairs the incoming task with a different owner and argument. Kind 4 needs a Date
     * in second, kind 5 a Map, and any other kind a ConfigRealtimeHttpClient in first with a
     * Task<Void> in second.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            4 -> {
                ConfigFetchHandler.d(
                    first as ConfigFetchHandler,
                    second as Date,
                    task
                )
            }
            5 -> {
                ConfigFetchHandler.e(
                    first as ConfigFetchHandler,
                    second as Map<*, *>,
                    task
                )
            }
            else -> {
                ConfigRealtimeHttpClient.a(
                    first as ConfigRealtimeHttpClient,
                    second as Task<Void>,
                    task
                )
            }
        }
    }

    /**
     * Kind 7 and the default branch read the row index from a shared IntRef, so the index used is
     * whatever element holds when the user confirms, not when this object was built.
     */
    override fun onConfirm() {
        when (kind) {
            7 -> {
                val activity = first as DreamHistoryActivity
                val position = second as IntRef
                // With position.element 3 this reads items[3].id. A null list or a null id skips
                // deletion, but an index past the end of the list still throws.
                val dreamId = activity.items?.get(position.element)?.id
                if (dreamId != null) {
                    activity.deleteRecord(dreamId, position.element)
                }
            }
            8 -> {
                val activity = first as DreamHistoryActivity2
                // The id comes straight from the ContentResource, with no null check before the
                // request is built.
                val dreamId = (second as ContentResource).id
                val url = "https://www.apps.example/openai-api/app"
                // The body carries a fixed action name and version, the app version, the device id
                // and the stored user token. The token lookup passes an empty default, and the
                // cast assumes a String comes back.
                val deleteRecord = DeleteDreamRecord(
                    DeleteDreamRecordBody(
                        "dreamDelete",
                        "1.0",
                        dreamId,
                        ApplicationInfo(AppGlobals.getVersionName(activity)),
                        UserInfo(
                            AppGlobals.deviceId,
                            0,
                            PrefsHelper.get("", "usertoken") as String
                        )
                    )
                )
                // Goes through Gson's JSON tree, so the posted text is the object's fields
                // serialised as a JSON object string.
                val postData = (Gson().toJsonTree(deleteRecord) as JsonObject).toString()
                // The reply is handled by ActivityResponseHandler with code 0, not by this class.
                MRequest(
                    url,
                    postData,
                    ActivityResponseHandler(activity, 0)
                ).execute()
            }
            9 -> {
                val activity = first as DreamUserInfoActivity
                val dialog = second as DealDialog
                // Passes the literal "0" where onChanged passes the dialog's value.
                activity.deleteAccount("0")
                dialog.dismiss()
            }
            else -> {
                // Default branch, taken for any kind other than 7, 8 or 9.
                val fragment = first as HistoryFragment
                val position = second as IntRef
                val dreamId = fragment.items?.get(position.element)?.id
                if (dreamId != null) {
                    val url = "https://www.apps.example/openai-api/app"
                    val deleteRecord = DeleteDreamRecord(
                        DeleteDreamRecordBody(
                            "dreamDelete",
                            "1.0",
                            dreamId,
                            ApplicationInfo(
                                AppGlobals.getVersionName(fragment.activity)
                            ),
                            UserInfo(
                                AppGlobals.deviceId,
                                0,
                                PrefsHelper.get("", "usertoken") as String
                            )
                        )
                    )
                    val postData = (Gson().toJsonTree(deleteRecord) as JsonObject).toString()
                    // The row index is passed on to the handler together with code 2.
                    MRequest(
                        url,
                        postData,
                        HistoryRowResponseHandler(fragment, position.element, 2)
                    ).execute()
                }
            }
        }
    }

    /**
     * Both branches always return null. Kind 1 deletes events, and every other kind records
     * counts.
     */
    override fun execute(): Any? {
        when (kind) {
            1 -> {
                val repo = first as EventRepository
                val eventsToDelete = second as Iterable<*>
                val store = repo.eventStore as EventDatabase
                // An empty iterable compiles no statement, so the IN clause is never built from an
                // empty list.
                if (eventsToDelete.iterator().hasNext()) {
                    // The ids are rendered by EventDatabase.idList and appended after the IN
                    // keyword.
                    val query = "DELETE FROM events WHERE _id in " + EventDatabase.idList(eventsToDelete)
                    store.database().compileStatement(query).execute()
                }
                return null
            }
            else -> {
                val repo = first as EventRepository
                val row = second as Map<*, *>
                // Each map entry becomes one task. For an entry "a" to 2, the key "a" and the
                // count 2L go into wv with the INVALID_PAYLOD error. Keys must be Strings and
                // values Ints, or the casts throw.
                for ((key, value) in row) {
                    val count = (value as Int).toLong()
                    // The store is re-read and cast for every entry, and an empty map schedules
                    // nothing.
                    val store = repo.metricsStore as EventDatabase
                    store.runTask(
                        wv(count, key as String, PayloadError.INVALID_PAYLOD)
                    )
                }
                return null
            }
        }
    }
}
