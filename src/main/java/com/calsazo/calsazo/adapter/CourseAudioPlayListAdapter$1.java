package com.calsazo.calsazo.adapter;
