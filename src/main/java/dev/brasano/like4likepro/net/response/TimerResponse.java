package dev.brasano.like4likepro.net.response;

import unnamed.JsonField;

/**
 * Reply carrying the timer value as a string.
 */
public class TimerResponse extends BaseResponse{

    @JsonField(value = "timer")
    public String timer;
}
