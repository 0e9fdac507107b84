/*
 * Sends fixed-content emails through the injected EmailService: a plain-text send with no HTTP
 * mapping, which the scheduled task calls, and GET endpoints for an HTML send and an attachment
 * send. Each method builds sender, recipient, subject and body locally, delegates to the service,
 * and returns the same confirmation string.
 */
package com.yc.controller;

import com.yc.service.EmailService;

import java.io.File;

import javax.mail.MessagingException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class EmailController {

    @Autowired
    private EmailService emailService;


    // 由定时任务调用
    public String sendEmail() {
        String from = "xxx@qq.com";
        String to = "xxx@163.com"; //收件人
        String subject = "测试";  //文件标题
        String text = "这是一则测试文件"; //内容
        // The confirmation string is returned only if this call returns normally; a runtime
        // exception from the service propagates to the scheduled caller.
        emailService.sendEmail(from, to, subject, text);
        return "Email sent successfully!";
    }

    /**
     * The body is HTML markup, so it goes to sendHtmlEmail, whose MessagingException this handler
     * rethrows rather than catching.
     */
    @GetMapping("/sendHtmlEmail")
    public String sendHtmlEmail() throws MessagingException {
        String from = "xxxx@qq.com";
        String to = "xxx@163.com";
        String subject = "测试";
        String text = "<h1 style='color: red'>这是一个测试文件</h1>";
        emailService.sendHtmlEmail(from, to, subject, text);
        return "Email sent successfully!";
    }

    @GetMapping("/sendAttachmentEmail")
    public String sendAttachmentEmail() {

        String from = "xxx@qq.com";
        String to = "xxx@163.com";
        String text = "这是一个测试文件";
        String subject = "测试";
        // The path is not checked for existence here, so a missing file is left to sendFileMail to
        // handle.
        File file = new File("D:\\test\\测试文档.docx");
        emailService.sendFileMail(from,to,subject,text,file);
        return "Email sent successfully!";
    }
}
