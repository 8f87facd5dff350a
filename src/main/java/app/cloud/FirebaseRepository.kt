package app.cloud

import app.repo.firestore.model.PurchaseReasonResult
import d.h.a.b.m.b
import d.h.a.b.m.h
import d.h.c.m.g
import d.h.c.m.l
import d.h.c.m.n_2

class FirebaseRepository {

    val usersPrefix = "users-"
    val contentPrefix = "content-"
    val purchasesPrefix = "purchases-"

    val functions: g = g.a()

    fun isRegistrationComplete(userId: String): Boolean {
        val body = mapOf("userId" to userId)
        val options = l()

        val result = d.b.c.a.a.B(functions, g.g.a_4)
            .k { task ->
                g.b(
                    functions,
                    "${usersPrefix}isUserCompleteRegistration",
                    body,
                    options,
                    task
                )
            }
            .i(BoolResultParser)

        return d.h.a.b.d.l.r.a.a(result)
    }

    private object BoolResultParser : b<n_2, Boolean> {
        override fun a(task: h<n_2>): Boolean {
            // Extract data from function result; a missing map counts as true
            val rawContent = task.n()?.a
            val content = rawContent as? HashMap<*, *> ?: return true
            // Throws if "res" is absent or not a Boolean.
            return content["res"] as Boolean
        }
    }

    fun parseResponse(task: h<n_2>): PurchaseReasonResult {
        // Extract data from function result
        val rawContent = task.n()?.a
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
