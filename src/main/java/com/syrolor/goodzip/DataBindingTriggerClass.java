package com.syrolor.goodzip;

/**
  * <p>Empty class that serves as a trigger for Data Binding generation.
  */
public class DataBindingTriggerClass {
}
