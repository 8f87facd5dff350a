/*
 * The three states of an asynchronous result: success, error or still loading.
 */
package com.norvero.sixhandssocialnetwork.enums;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
