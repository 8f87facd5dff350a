package app.cloud

import app.repo.firestore.model.IsPaidUserResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

object PurchaseParser : Continuation<HttpsCallableResult, IsPaidUserResult> {
    override fun then(task: Task<HttpsCallableResult>): IsPaidUserResult {
        // Extract data from function result
        val rawContent = task.result?.data
        val content = rawContent as? HashMap<*, *>
        // A missing or non-map result is reported as an unpaid user with an empty skuId.
        if (content == null) return IsPaidUserResult(
            isPaid = false,
            isSingleContent = false,
            skuId = ""
        )
        // Throws if "isPaid" or "single" is absent or not a Boolean.
        val isPaid = content["isPaid"] as Boolean
        val single = content["single"] as Boolean
        // An absent "skuId" becomes the string "null".
        val skuId = content["skuId"].toString()

        return IsPaidUserResult(
            isPaid = isPaid,
            isSingleContent = single,
            skuId = skuId
        )
    }
}
