/* Stand-in for the Facebook login SDK (a sign-in service, not rebuilt): the response handed to a Graph callback. */
package com.facebook;

public class GraphResponse {
}
