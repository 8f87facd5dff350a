/*
 * Keeps a use count in a_4 and a growable ring buffer of z_2 tasks in c. z adds w(unconfined) to
 * the count, and v subtracts it. Once the count falls to zero and b is set, v shuts the e0_2 down.
 * y appends tasks, and D removes and runs one.
 */
package n.a

abstract class d0_2 : r() {

    /**
     * Unconfined uses count in units of 2^32 and others in units of 1. So z(true) then z(false)
     * gives 4294967297.
     */
    var a_4: Long = 0

    var b = false

    var c: n.a.a.b<z_2<*>>? = null

    /**
     * True only while at least one unconfined use is counted, for example 4294967296 or more.
     */
    fun C(): Boolean = a_4 >= w(true)

    fun D(): Boolean {
        val queue = c ?: return false
        val head = queue.b
        val tail = queue.c
        var element: Any? = null
        if (head != tail) {
            // Take the first element out of the ring buffer
            val elements = queue.a
            val removed = elements[head]
            elements[head] = null
            // Masking with size-1 wraps only for power-of-two lengths. For example, with 8 slots
            // and head 7, head becomes (7+1)&7 = 0.
            queue.b = (head + 1) and (elements.size - 1)
            element = removed as Any
        }
        // An empty or absent buffer returns false without running anything.
        val task = element as z_2<*>? ?: return false
        task.run()
        return true
    }

    fun v(unconfined: Boolean) {
        val count = a_4 - w(unconfined)
        a_4 = count
        if (count > 0L) return
        // When v_2.a holds, a count driven below zero raises AssertionError.
        if (v_2.a && count != 0L) throw AssertionError()
        // b is set only by a z(false), so a loop used only unconfined is never shut down here.
        if (b) {
            // Shut the loop down once its last user is gone
            val loop = this as e0_2
            w0.a.set(null)
            loop.isCompleted = true
            if (v_2.a && !loop.isCompleted) throw AssertionError()
            // Retries until the compareAndSet succeeds, so a concurrent change to _queue is never
            // overwritten.
            while (true) {
                val queue = loop._queue
                if (queue == null) {
                    if (!e0_2.d_4.compareAndSet(loop, null, g0.b)) continue
                } else if (queue is n.a.a.i<*>) {
                    queue.c()
                } else if (queue !== g0.b) {
                    val newQueue = n.a.a.i<Runnable>(8, true)
                    newQueue.b(queue as Runnable)
                    if (!e0_2.d_4.compareAndSet(loop, queue, newQueue)) continue
                }
                break
            }
            while (loop.T() <= 0L) {
            }
            val now = System.nanoTime()
            // Takes element 0 under the heap's lock, one at a time, and hands each to F with the
            // same timestamp. It stops when the heap is empty or absent.
            while (true) {
                val delayed = loop._delayed as e0_2.b? ?: return
                val first = synchronized(delayed) {
                    if (delayed._size > 0) delayed.c(0) else null
                }
                val task = first as e0_2.a? ?: break
                loop.F(now, task)
            }
        }
    }

    fun y(task: z_2<*>) {
        var queue = c
        if (queue == null) {
            queue = n.a.a.b()
            c = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        val newTail = (elements.size - 1) and (tail + 1)
        queue.c = newTail
        val head = queue.b
        // Tail meeting head after an insert means every slot is full.
        if (newTail == head) {
            // Double the ring buffer once it is full
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            d.h.c.u.i0.e.I(elements, grown, 0, head, 0, 10)
            val current = queue.a
            val currentSize = current.size
            val currentHead = queue.b
            d.h.c.u.i0.e.I(current, grown, currentSize - currentHead, 0, currentHead, 4)
            queue.a = grown
            // Head becomes 0 and tail the old length. So a full 8-slot buffer becomes 16 slots,
            // with head 0 and tail 8.
            queue.b = 0
            queue.c = size
        }
    }

    fun z(unconfined: Boolean) {
        a_4 += w(unconfined)
        // Only a z(false) marks that v may shut the loop down.
        if (!unconfined) b = true
    }

    fun w(unconfined: Boolean): Long =
        if (unconfined) (1L shl 32) else 1L
}
