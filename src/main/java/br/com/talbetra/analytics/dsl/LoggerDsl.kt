/*
 * Declares an annotation with no parameters or meta-annotations, so it carries nothing beyond its
 * name.
 */
package br.com.talbetra.analytics.dsl

annotation class LoggerDsl
