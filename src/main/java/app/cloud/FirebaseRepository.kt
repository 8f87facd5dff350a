package app.cloud

import app.repo.firestore.model.PurchaseReasonResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult

class FirebaseRepository {

    @JvmField val usersPrefix = "users-"
    @JvmField val contentPrefix = "content-"
    @JvmField val purchasesPrefix = "purchases-"

    @JvmField val functions: FirebaseFunctions = FirebaseFunctions.getInstance()

    fun isRegistrationComplete(userId: String): Boolean {
        val body = mapOf("userId" to userId)
        val result = functions.getHttpsCallable("${usersPrefix}isUserCompleteRegistration")
            .call(body)
            .continueWith(BoolResultParser)

        return Tasks.await(result)
    }

    private object BoolResultParser : Continuation<HttpsCallableResult, Boolean> {
        override fun then(task: Task<HttpsCallableResult>): Boolean {
            // Extract data from function result; a missing map counts as true
            val rawContent = task.result?.data
            val content = rawContent as? HashMap<*, *> ?: return true
            // Throws if "res" is absent or not a Boolean.
            return content["res"] as Boolean
        }
    }

    /**
     * Blocks until the server has recorded the signed-in user's like of the content.
     */
    fun likeContent(contentId: String) {
        Tasks.await(functions.getHttpsCallable("${contentPrefix}likeContent").call(mapOf("contentId" to contentId)))
    }

    /**
     * Blocks until the server has removed the signed-in user's like of the content.
     */
    fun dislikeContent(contentId: String) {
        Tasks.await(functions.getHttpsCallable("${contentPrefix}dislikeContent").call(mapOf("contentId" to contentId)))
    }

    /**
     * Blocks until the server has changed the signed-in user's name; the result tells whether the
     * name was taken.
     */
    fun changeUserName(userName: String): PurchaseReasonResult {
        return Tasks.await(functions.getHttpsCallable("${usersPrefix}changeUserName").call(mapOf("userName" to userName))
            .continueWith { parseResponse(it) })
    }

    fun parseResponse(task: Task<HttpsCallableResult>): PurchaseReasonResult {
        // Extract data from function result
        val rawContent = task.result?.data
        val content = rawContent as? HashMap<*, *>
        if (content == null) {
            // Reason -1 marks a result that was not a map.
            return PurchaseReasonResult(false, -1)
        }
        val res = content["successful"] as Boolean
        // Throws if "reason" is absent or not an Int.
        val purchaseReason = content["reason"] as Int
        return PurchaseReasonResult(res, purchaseReason)
    }
}
