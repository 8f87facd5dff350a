/*
 * Groups unrelated Android helpers in one singleton: stream copying, text and view adjustments,
 * Glide image loading, error classification and a bridge from an RxJava Observable to a LiveData
 * of Event values. The only shared state is a currency-to-locale map, filled once when the object
 * initializes, which getCurrencySymbol reads so that a currency's symbol is rendered in a locale
 * that uses it. subscribeLiveData publishes LOADING before it subscribes. It then publishes
 * SUCCESS or ERROR on the main thread and keeps the previous data when it reports a failure.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Point
import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.annotation.ColorInt
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil

import app.binding.ContentDiffCallback
import app.binding.Event

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.storage.StorageReference
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.exceptions.NoInternetConnectionException
import com.norvero.sixhandssocialnetwork.models.Content

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.InputStream
import java.io.OutputStream
import java.util.Currency
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutionException

import kotlin.math.ceil
import kotlin.math.pow

object NetworkErrors {

    /**
     * When several locales share one currency, the last locale the init loop visits is the one
     * kept.
     */
    private val currencyLocales = HashMap<Currency, Locale>()

    init {

        for (locale in Locale.getAvailableLocales()) {

            // Currency.getInstance throws for locales whose country is missing or unsupported. The
            // empty catch skips those locales so the rest of the loop still runs.
            try {

                val currency = Currency.getInstance(locale)
                currencyLocales.put(currency, locale)

            } catch (e: Exception) {

            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then closes both streams, so the caller
     * must not reuse either one. An exception from read or write propagates before either close
     * runs.
     */
    fun copy(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)
        var length = input.read(buffer)

        while (length != -1) {
            output.write(buffer, 0, length)
            length = input.read(buffer)
        }

        input.close()
        output.close()
    }

    fun consumeTouches(view: View) {
        view.setOnTouchListener(TouchFadeListener())
    }

    fun htmlToSpanned(text: String): Spanned {

        // The single-argument fromHtml is deprecated from API 24 (N), so newer devices use the
        // flagged overload with legacy mode.
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }
    }

    fun calculateContentDiff(
        oldList: List<Content>,
        newList: List<Content>
    ): DiffUtil.DiffResult {

        val diffCallback: DiffUtil.Callback = ContentDiffCallback(
            oldList,
            newList
        )

        // The diff is computed synchronously on the calling thread.
        return DiffUtil.calculateDiff(diffCallback)
    }

    @JvmStatic
    fun getCurrencySymbol(currencyCode: String): String {

        // Throws IllegalArgumentException for a code that is not a known ISO 4217 currency.
        val currency = Currency.getInstance(currencyCode)

        // Writes the result to standard output, then repeats the same lookup for the return value.
        println(currencyCode + ":-" + currency.getSymbol(currencyLocales[currency]))
        return currency.getSymbol(currencyLocales[currency])
    }

    fun getScreenSize(context: Context): Size {

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        // The size is reported in pixels.
        display.getSize(size)
        val width = size.x
        val height = size.y

        return Size(width, height)
    }

    @JvmStatic
    fun setProgressColor(progressBar: ProgressBar, @ColorInt color: Int) {

        // BlendModeColorFilter exists only from API 29 (Q); older versions get the equivalent
        // PorterDuff SRC_ATOP tint. Only the indeterminate drawable is tinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val blendMode = BlendModeColorFilter(color, BlendMode.SRC_ATOP)

            progressBar.indeterminateDrawable.colorFilter = blendMode

        } else {

            @Suppress("DEPRECATION")
            progressBar.indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun hideKeyboard(activity: Activity) {

        // The safe cast yields null instead of throwing if the service is missing or has another
        // type, and then nothing happens.
        val inputManager = activity
            .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        if (inputManager != null) {

            val focusedView = activity.currentFocus

            // The keyboard is hidden only when some view holds focus, because its window token is
            // needed.
            if (focusedView != null) {

                inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)

                // Clearing focus keeps the view from still holding focus after the keyboard is
                // dismissed.
                focusedView.clearFocus()
            }
        }
    }

    /**
     * Only the direct cause of an ExecutionException is checked. For example, an
     * ExecutionException wrapping NoInternetConnectionException returns false, and a bare
     * FirebaseNetworkException also returns false.
     */
    fun isNetworkError(throwable: Throwable): Boolean {


        return (
                if (throwable is ExecutionException) {
                    throwable.cause is FirebaseNetworkException
                } else {
                    throwable is NoInternetConnectionException
                }
                )
    }

    /**
     * The signature becomes part of Glide's cache key, so passing a new string for the same model
     * forces a reload instead of a cached image. The returned Target lets the caller clear the
     * request.
     */
    fun loadImage(
        imageView: ImageView,
        model: Any,
        signature: String,
        errorCallback: () -> Unit
    ): Target<*> {

        return Glide
            .with(imageView)
            .load(model)
            .signature(ObjectKey(signature))
            .addListener(AvatarLoadListener(imageView, errorCallback))
            .into(imageView)
    }


    fun loadImageWithThumbnail(
        imageView: ImageView,
        thumbnail: StorageReference,
        storageReference: StorageReference,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {

        // The thumbnail request is displayed while the full image from storageReference is still
        // loading.
        Glide
            .with(imageView)
            .load(storageReference)
            .thumbnail(Glide.with(imageView).load(thumbnail))
            .addListener(
                ImageLoadCallback(
                    onError,
                    onSuccess
                )
            )
            .into(imageView)
    }

    fun roundUpToDecimals(num: Float, decimals: Int): Float {

        // Zero or negative decimals return num unchanged.
        if (decimals <= 0) {
            return num
        }
        val magnitude = 10.0.pow(decimals.toDouble()).toFloat()

        // Rounds toward positive infinity. For example, num 1.231 with decimals 2 gives magnitude
        // 100, then ceil(123.1) = 124, then 1.24; num -1.239 gives ceil(-123.9) = -123, then
        // -1.23.
        return ceil(num.toDouble() * magnitude).toFloat() / magnitude
    }

    fun <T, R> subscribeLiveData(
        liveData: MutableLiveData<Event<T>>,
        supplier: Observable<R>,
        dataExtractor: (R) -> T,
        setLiveValueOnError: (Throwable) -> Unit
    ): Disposable {

        // Set synchronously on the caller's thread, which must be the main thread because
        // LiveData.setValue requires it.
        liveData.value = Event(
            Status.LOADING,
            null,
            null
        )

        // The work runs on the io scheduler and results are observed on the main thread, so
        // setValue is legal in both callbacks.
        return supplier
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(

                //Update data
                { result: R? ->

                    liveData.setValue(
                        if (result != null) {

                            Event(
                                Status.SUCCESS,
                                dataExtractor(result),
                                null
                            )

                        } else {

                            // A null result is reported as ERROR with no data and no throwable.
                            Event(
                                Status.ERROR,
                                null,
                                null
                            )
                        }
                    )
                },

                //On error
                { throwable: Throwable? ->

                    if (liveData.value !is Event) {

                        // Because the LiveData holds Event values, this branch is reached only
                        // when its current value is null.
                        throw IllegalStateException(
                            "LiveData must be holding an Event " +
                                    "in order to use this function"
                        )

                    } else {

                        // Both branches publish ERROR with the data of the previous Event, so
                        // already loaded data survives a failure.
                        if (throwable is NoInternetConnectionException) {

                            liveData.setValue(
                                Event(
                                    Status.ERROR,
                                    liveData.value!!.data,
                                    throwable
                                )

                            )

                        } else {

                            liveData.setValue(
                                Event<T>(
                                    Status.ERROR,
                                    liveData.value!!.data,
                                    throwable
                                )
                            )
                        }

                        // The caller's error hook runs only after the LiveData already shows the
                        // error.
                        throwable?.let { setLiveValueOnError(it) }
                    }
                }
            )
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    @JvmStatic
    fun toVisibility(boolean: Boolean) = if (boolean) View.VISIBLE else View.GONE
}
