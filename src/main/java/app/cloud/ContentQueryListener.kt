package app.cloud

import app.binding.Event
import app.social.model.ContentRef
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.exceptions.NoInternetConnectionException
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import u.p.o

internal class ContentQueryListener<TResult>(
    val store: ContentStore,
    val liveData: o<Event<ContentStore.FeedPage?>>,
    val page: Int
) : OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        // Unchecked cast: any other result type throws ClassCastException here.
        val documentsFuture = result as QuerySnapshot

        // Report a missing connection when the metadata flag is set
        if (documentsFuture.metadata.isFromCache) {
            val exception = NoInternetConnectionException()
            liveData.k(Event(Status.ERROR, null, exception))
            return
        }

        val contentRefs = arrayListOf<ContentRef>()
        // A document that fails to parse is logged and skipped, so the page can hold fewer refs
        // than documents.
        documentsFuture.documents.forEach {
            try {
                val data = it.data!!

                val contentId = data["contentId"].toString()
                val userId = data["userId"].toString()
                val time = data["time"] as Timestamp
                val millisTime = time.toDate().time
                contentRefs.add(ContentRef(contentId, userId, millisTime))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The cursor comes from the raw documents, not the parsed refs, so skipped documents are
        // still paged past.
        val documents = documentsFuture.documents
        var last: DocumentSnapshot? = null
        // An empty result leaves last as null.
        if (documents.isNotEmpty()) {
            last = documentsFuture.documents[documentsFuture.documents.size - 1]
        }

        val feedPage = ContentStore.FeedPage(
            contentRefs,
            last,
            page
        )

        liveData.k(Event(Status.SUCCESS, feedPage, null))
    }
}
