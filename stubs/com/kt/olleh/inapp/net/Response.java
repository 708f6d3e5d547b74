/*
 * Stand-in for KT's in-app billing SDK: an API answer, never given here.
 */
package com.kt.olleh.inapp.net;

public class Response
{
}
