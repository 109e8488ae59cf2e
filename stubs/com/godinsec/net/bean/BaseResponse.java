// Stand-in for BaseResponse of the maker's network library, which no registry serves:
// a plain base class for the response beans, with no members since nothing calls any.
package com.godinsec.net.bean;

public class BaseResponse {
}
