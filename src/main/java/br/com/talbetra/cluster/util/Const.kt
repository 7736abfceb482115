/*
 * Defines one constant used as a log tag for cluster code.
 */
package br.com.talbetra.cluster.util

const val TAG = "CLUSTER_MANAGER"
