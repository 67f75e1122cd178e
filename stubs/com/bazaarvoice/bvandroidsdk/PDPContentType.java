// Stand-in for the Bazaarvoice SDK (not served): the content a product display page request may include.
package com.bazaarvoice.bvandroidsdk;

public enum PDPContentType {
  Reviews, Questions, Answers
}
