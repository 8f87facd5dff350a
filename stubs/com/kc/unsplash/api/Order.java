// Stand-in for com.kc.unsplash.api.Order (Unsplash client library, not served by any registry): the order
// the photo pages come in.
package com.kc.unsplash.api;

public enum Order {
    LATEST,
    OLDEST,
    POPULAR
}
