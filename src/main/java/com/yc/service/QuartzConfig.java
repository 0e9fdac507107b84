/*
 * Triggers the plain-text email send both from a cron schedule and from GET /sendEmail by calling
 * the controller's sendEmail.
 */
package com.yc.service;

import com.yc.controller.EmailController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class QuartzConfig {

    @Autowired
    private EmailService emailService;

    @Autowired
    private EmailController emailController;

    //执行定时任务 每隔1秒
    @Scheduled(cron = "0/1 * * * * ?")
    @GetMapping(value = "/sendEmail")
    public void task(){
        // The returned confirmation string is discarded; with a seconds field of 0/1, this runs at
        // every second.
        emailController.sendEmail();
    }
}
