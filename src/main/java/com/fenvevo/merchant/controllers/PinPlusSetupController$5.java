package com.fenvevo.merchant.controllers;
