package app.cloud

import app.repo.firestore.model.IsPaidUserResult
import d.h.a.b.m.b
import d.h.a.b.m.h
import d.h.c.m.n_2

object PurchaseParser : b<n_2, IsPaidUserResult> {
    override fun a(task: h<n_2>): IsPaidUserResult {
        // Extract data from function result
        val rawContent = task.n()?.a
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
